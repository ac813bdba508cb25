/*
 * Flattens TabelaRelatorio domain objects into fixed read models holding plain string ids, a
 * title, an order and a display location. The from method maps a single item. The fromList and
 * fromSet methods apply from to each element and keep the collection kind of their input.
 */
package br.com.obsano.b2b.application.tabela.retrieve.config;

import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorio;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.types.TabelaRelatorioExibicaoType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The fields are set only in the private constructor and have no setters, so a built output never
 * changes.
 */
public class TabelaRelatorioOutput {
    private String id;
    private String nome;
    private Integer ordem;
    private String formularioParametroID;
    private TabelaRelatorioExibicaoType localExibicao;

    private TabelaRelatorioOutput(final String id, final String nome, final Integer ordem, final String formularioParametroID,
        TabelaRelatorioExibicaoType localExibicao) {
        this.id = id;
        this.nome = nome;
        this.ordem = ordem;
        this.formularioParametroID = formularioParametroID;
        this.localExibicao = localExibicao;
    }

    /**
     * With no formulario, formularioParametroID is null.
     */
    public static TabelaRelatorioOutput from(final TabelaRelatorio relatorio) {
        // The report's titulo becomes nome here, and both typed identifiers are unwrapped to their
        // string form through getId().
        return new TabelaRelatorioOutput(relatorio.getId().getId(), relatorio.getTitulo(), relatorio.getOrdem(),
            (relatorio.getFormularioID() != null ? relatorio.getFormularioID().getId() : null), relatorio.getLocalExibicao());
    }

    /**
     * Keeps the input order and any duplicates; an empty list gives an empty list.
     */
    public static List<TabelaRelatorioOutput> fromList(final List<TabelaRelatorio> relatorios) {
        final List<TabelaRelatorioOutput> tabelaRelatorioOutputs = new ArrayList<>();

        for (final TabelaRelatorio relatorio : relatorios) {
            tabelaRelatorioOutputs.add(from(relatorio));
        }

        return tabelaRelatorioOutputs;
    }

    /**
     * A null set gives an empty set instead of an error. This class does not override equals or
     * hashCode, so the HashSet compares by identity and holds one entry per input element.
     */
    public static Set<TabelaRelatorioOutput> fromSet(final Set<TabelaRelatorio> relatorios) {
        final Set<TabelaRelatorioOutput> tabelaRelatorioOutput = new HashSet<>();

        if (relatorios == null) {
            return tabelaRelatorioOutput;
        }

        for (final TabelaRelatorio relatorio : relatorios) {
            tabelaRelatorioOutput.add(from(relatorio));
        }

        return tabelaRelatorioOutput;
    }

    public String getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public String getFormularioParametroID() {
        return formularioParametroID;
    }
    
    public Integer getOrdem() {
        return ordem;
    }

    public TabelaRelatorioExibicaoType getLocalExibicao() {
        return localExibicao;
    }
}
