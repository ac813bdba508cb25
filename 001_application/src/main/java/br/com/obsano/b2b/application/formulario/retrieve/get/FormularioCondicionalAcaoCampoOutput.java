/*
 * Reduces a domain FormularioCondicionalAcaoCampo to its string id and title. fromList and fromSet
 * apply from() to each element of a collection, and FormularioCondicionalAcaoOutput uses fromSet
 * to fill its campos.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.campo.FormularioCondicionalAcaoCampo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FormularioCondicionalAcaoCampoOutput {

    private String id;
    private String titulo;

    private FormularioCondicionalAcaoCampoOutput(String id, String titulo) {
        this.id = id;
        this.titulo = titulo;
    }

    public static FormularioCondicionalAcaoCampoOutput from(FormularioCondicionalAcaoCampo acaoCampo) {
        // The id must be non-null, because its getId() is called directly; the title is copied as
        // it is, null included.
        return new FormularioCondicionalAcaoCampoOutput(acaoCampo.getId().getId(), acaoCampo.getTitulo());
    }

    /**
     * Collects into a HashSet that compares by identity, because this class overrides neither
     * equals nor hashCode. Two fields with the same id and title therefore still give two entries,
     * and the input order is lost.
     */
    public static Set<FormularioCondicionalAcaoCampoOutput> fromList(List<FormularioCondicionalAcaoCampo> acaoCampos) {
        final Set<FormularioCondicionalAcaoCampoOutput> acoesOutput = new HashSet<FormularioCondicionalAcaoCampoOutput>();
        for (final FormularioCondicionalAcaoCampo acaoCampo : acaoCampos) {
            acoesOutput.add(FormularioCondicionalAcaoCampoOutput.from(acaoCampo));
        }
        return acoesOutput;
    }

    /**
     * Same loop as fromList, for a Set input.
     */
    public static Set<FormularioCondicionalAcaoCampoOutput> fromSet(Set<FormularioCondicionalAcaoCampo> acaoCampos) {
        final Set<FormularioCondicionalAcaoCampoOutput> acoesOutput = new HashSet<FormularioCondicionalAcaoCampoOutput>();
        for (final FormularioCondicionalAcaoCampo acaoCampo : acaoCampos) {
            acoesOutput.add(FormularioCondicionalAcaoCampoOutput.from(acaoCampo));
        }
        return acoesOutput;
    }

    public String getId() {
        return id;
    }

    public String getTitulo() {
        return titulo;
    }
}
