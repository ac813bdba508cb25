/*
 * Converts domain TabelaRegistro records into output rows: from reads six values of one record,
 * and fromList applies it to each record of a list. A row holds whatever the record's getters
 * return, so it shares those collections unless the getters copy them. Both output list types
 * build their items through fromList.
 */
package br.com.obsano.b2b.application.tabela.registro.retrive.get;

import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoContextoType;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroRelatorio;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TabelaDadoOutput {

    private final Set<TabelaRegistroIndice> indices;
    private final TabelaRegistroStatus status;
    private final Set<TabelaRegistroCampo> valores;
    private final Set<TabelaAcaoContextoType> acoesNativas;
    private final List<TabelaRegistroRelatorio> relatorios;
    /**
     * acoes is a list of plain strings, kept apart from acoesNativas, which are
     * TabelaAcaoContextoType values.
     */
    private final List<String> acoes;

    private TabelaDadoOutput(
            final Set<TabelaRegistroIndice> indices,
            final TabelaRegistroStatus status,
            final Set<TabelaRegistroCampo> valores,
            final Set<TabelaAcaoContextoType> acoesNativas,
            final List<TabelaRegistroRelatorio> relatorios,
            final List<String> acoes) {
        this.indices = indices;
        this.status = status;
        this.valores = valores;
        this.acoesNativas = acoesNativas;
        this.relatorios = relatorios;
        this.acoes = acoes;
    }

    /**
     * A null registro fails with NullPointerException on the first getter call.
     */
    public static TabelaDadoOutput from(final TabelaRegistro registro) {
        return new TabelaDadoOutput(
                registro.getIndices(),
                registro.getStatus(),
                registro.getValores(),
                registro.getAcoesNativas(),
                registro.getRelatorios(),
                registro.getAcoes()
        );
    }

    public static List<TabelaDadoOutput> fromList(final List<TabelaRegistro> registros) {
        // A fresh ArrayList, so adding to the result never touches the input list; an empty input
        // yields an empty list.
        List<TabelaDadoOutput> registroOutputs = new ArrayList<>();
        // Order is kept: the row at position i comes from the record at position i. A null list
        // throws NullPointerException at this loop, and a null element throws it inside from.
        for (TabelaRegistro registro : registros) {
            registroOutputs.add(from(registro));
        }
        return registroOutputs;
    }

    public Set<TabelaRegistroIndice> getIndices() {
        return indices;
    }

    public TabelaRegistroStatus getStatus() {
        return status;
    }

    public Set<TabelaRegistroCampo> getValores() {
        return valores;
    }

    public Set<TabelaAcaoContextoType> getAcoesNativas() {
        return acoesNativas;
    }

    public List<TabelaRegistroRelatorio> getRelatorios() {
        return relatorios;
    }

    public List<String> getAcoes() {
        return acoes;
    }
}
