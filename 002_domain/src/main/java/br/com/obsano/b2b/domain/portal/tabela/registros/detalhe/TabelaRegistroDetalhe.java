/*
 * Carries the full detail of one record: its index values, a set of statuses with flags for
 * checked and current, and its field values split into ordered sections. The three core parts are
 * fixed when built through with, while native actions, reports and action names are attached
 * afterwards through setters and read as null until then. It mirrors TabelaRegistro but replaces
 * the single status with a set of TabelaDetalheStatus and the flat field set with a list of
 * TabelaDetalheAgrupamento.
 */
package br.com.obsano.b2b.domain.portal.tabela.registros.detalhe;

import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoContextoType;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroRelatorio;

import java.util.List;
import java.util.Set;

public class TabelaRegistroDetalhe {

    private final Set<TabelaRegistroIndice> indices;
    private final Set<TabelaDetalheStatus> status;
    /**
     * A List, unlike the other collections here, so the order of sections given by the caller is
     * kept.
     */
    private final List<TabelaDetalheAgrupamento> valores;
    private Set<TabelaAcaoContextoType> acoesNativas;
    private List<TabelaRegistroRelatorio> relatorios;
    private List<String> acoes;

    private TabelaRegistroDetalhe(final Set<TabelaRegistroIndice> indices,
                                  final Set<TabelaDetalheStatus> status,
                                  final List<TabelaDetalheAgrupamento> valores) {
        this.indices = indices;
        this.status = status;
        this.valores = valores;
    }

    public static TabelaRegistroDetalhe with(final Set<TabelaRegistroIndice> indices,
                                             final Set<TabelaDetalheStatus> status,
                                             final List<TabelaDetalheAgrupamento> valores) {
        return new TabelaRegistroDetalhe(indices, status, valores);
    }

    public Set<TabelaRegistroIndice> getIndices() {
        return indices;
    }

    public Set<TabelaDetalheStatus> getStatus() {
        return status;
    }

    public List<TabelaDetalheAgrupamento> getValores() {
        return valores;
    }

    public Set<TabelaAcaoContextoType> getAcoesNativas() {
        return acoesNativas;
    }

    public void setAcoesNativas(final Set<TabelaAcaoContextoType> acoesNativas) {
        this.acoesNativas = acoesNativas;
    }

    public void setRelatorios(final List<TabelaRegistroRelatorio> relatorios) {
        this.relatorios = relatorios;
    }

    public List<TabelaRegistroRelatorio> getRelatorios() {
        return relatorios;
    }

    public List<String> getAcoes() {
        return acoes;
    }

    public void setAcoes(List<String> acoes) {
        this.acoes = acoes;
    }
}
