/*
 * Represents one row of table data: its index values, its status and its field values are fixed
 * when built through from, while native actions, reports and action names are attached afterwards
 * through setters. The constructor and the three fixed fields are protected, so subclasses can
 * extend the row while keeping that split. Until a setter runs, its getter returns null.
 */
package br.com.obsano.b2b.domain.portal.tabela.registros;

import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoContextoType;

import java.util.List;
import java.util.Set;

public class TabelaRegistro {

    /**
     * Stored as given; the set is not copied, so later changes by the caller show through
     * getIndices.
     */
    protected final Set<TabelaRegistroIndice> indices;
    protected final TabelaRegistroStatus status;
    protected final Set<TabelaRegistroCampo> valores;
    /**
     * Mutable and optional; stays null unless setAcoesNativas is called.
     */
    protected Set<TabelaAcaoContextoType> acoesNativas;
    protected List<TabelaRegistroRelatorio> relatorios;
    protected List<String> acoes;

    protected TabelaRegistro(final Set<TabelaRegistroIndice> indices, final TabelaRegistroStatus status,
                             final Set<TabelaRegistroCampo> valores) {
        this.indices = indices;
        this.status = status;
        this.valores = valores;
    }

    public static TabelaRegistro from(final Set<TabelaRegistroIndice> indices, final TabelaRegistroStatus status,
                                      final Set<TabelaRegistroCampo> valores) {
        return new TabelaRegistro(indices, status, valores);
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

    public void setAcoesNativas(final Set<TabelaAcaoContextoType> acoesNativas) {
        this.acoesNativas = acoesNativas;
    }

    public List<TabelaRegistroRelatorio> getRelatorios() {
        return relatorios;
    }

    public void setRelatorios(final List<TabelaRegistroRelatorio> relatorios) {
        this.relatorios = relatorios;
    }

    public List<String> getAcoes() {
        return acoes;
    }

    public void setAcoes(final List<String> acoes) {
        this.acoes = acoes;
    }
}
