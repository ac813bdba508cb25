/*
 * Carries the request state for one table query: the table ID, a free-text search, field filters,
 * named arguments, an optional list of field IDs to restrict to, an ordering, a paging flag and an
 * extra filter string. It can be built whole through from, or started from just the table ID with
 * with and then filled by the chained setters, each of which returns this same instance. The sets
 * are stored exactly as passed, not copied, so later changes the caller makes to them show through
 * this object.
 */
package br.com.obsano.b2b.domain.portal.tabela.contexto;

import br.com.obsano.b2b.domain.portal.tabela.TabelaID;

import java.util.Set;

public class TabelaContexto {

    private TabelaID id;

    private String busca;

    private Set<TabelaFiltroCampoValorContexto> filtros;

    private Set<TabelaArgumentoContexto> argumentos;

    private Set<String> onlyCamposIDs;

    private TabelaOrdenacaoContexto ordenacao;

    private boolean paginado;

    /**
     * Not set by either factory or any constructor; it changes only through addFiltroAdicional and
     * starts out null.
     */
    private String filtroAdicional;


    /**
     * Leaves every field unset: all references null and paginado false.
     */
    public TabelaContexto() {
        
    }

    /**
     * Used by with; every other field stays null and paginado false until a setter runs.
     */
    private TabelaContexto(final TabelaID id) {
        this.id = id;
    }

    /**
     * filtroAdicional is not a parameter here, so it stays null even for a context built whole
     * through from.
     */
    private TabelaContexto(final TabelaID id,
                           final String busca,
                           final Set<TabelaFiltroCampoValorContexto> filtros,
                           final Set<TabelaArgumentoContexto> argumentos,
                           final Set<String> onlyCamposIDs, 
                           final TabelaOrdenacaoContexto sort, 
                           final boolean paginado) {
        this.id = id;
        this.busca = busca;
        this.filtros = filtros;
        this.argumentos = argumentos;
        this.onlyCamposIDs = onlyCamposIDs;
        this.ordenacao = sort;
        this.paginado = paginado;
    }

    public static TabelaContexto from(final TabelaID id,
                                      final String busca,
                                      final Set<TabelaFiltroCampoValorContexto> filtros,
                                      final Set<TabelaArgumentoContexto> argumentos,
                                      final Set<String> onlyCamposIDs,
                                      final TabelaOrdenacaoContexto sort,
                                      final boolean paginado) {
        return new TabelaContexto(id, busca, filtros, argumentos, onlyCamposIDs, sort, paginado);
    }

    public static TabelaContexto with(final TabelaID id) {
        return new TabelaContexto(id);
    }

    public TabelaID getId() {
        return id;
    }

    public String getBusca() {
        return busca;
    }

    public Set<TabelaFiltroCampoValorContexto> getFiltros() {
        return filtros;
    }

    public TabelaContexto setFiltros(final Set<TabelaFiltroCampoValorContexto> filtros) {
        this.filtros = filtros;
        return this;
    }

    public Set<TabelaArgumentoContexto> getArgumentos() {
        return argumentos;
    }

    public TabelaContexto setArgumentos(final Set<TabelaArgumentoContexto> argumentos) {
        this.argumentos = argumentos;
        return this;
    }

    public Set<String> getOnlyCamposIDs() {
        return onlyCamposIDs;
    }

    public TabelaContexto setOnlyCamposIDs(final Set<String> onlyCamposIDs) {
        this.onlyCamposIDs = onlyCamposIDs;
        return this;
    }

    public TabelaOrdenacaoContexto getOrdenacao() {
        return ordenacao;
    }

    public TabelaContexto setOrdenacao(final TabelaOrdenacaoContexto ordenacao) {
        this.ordenacao = ordenacao;
        return this;
    }

    public boolean isPaginado() {
        return paginado;
    }

    public TabelaContexto setPaginado(final boolean paginado) {
        this.paginado = paginado;
        return this;
    }

    /**
     * Replaces any earlier value: two calls keep only the second string. Unlike the other setters
     * it returns void, so no further call can be chained after it.
     */
    public void addFiltroAdicional(final String filtro) {
        this.filtroAdicional = filtro;
    }

    public String getFiltroAdicional() {
        return this.filtroAdicional;
    }
}
