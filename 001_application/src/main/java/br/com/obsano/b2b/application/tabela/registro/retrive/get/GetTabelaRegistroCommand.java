/*
 * Carries a table query's parameters from the caller to the data use cases, which pass them in
 * declaration order to TabelaContexto.from. Instances come only from the static from, and with no
 * setters the fields stay as constructed.
 */
package br.com.obsano.b2b.application.tabela.registro.retrive.get;

import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaFiltroCampoValorContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaOrdenacaoContexto;

import java.util.Set;

public class GetTabelaRegistroCommand {
    private TabelaID id;
    private String busca;
    private Set<TabelaFiltroCampoValorContexto> filtros;
    private Set<TabelaArgumentoContexto> argumentos;
    private Set<String> onlyCamposIDs;
    private TabelaOrdenacaoContexto ordenacao;
    /**
     * Both the list and the paginated use case forward this flag; choosing the paginated use case
     * does not set it.
     */
    private boolean paginado;

    /**
     * No argument is checked, so a null id, busca or set passes through to TabelaContexto.from as
     * it is.
     */
    private GetTabelaRegistroCommand(
            final TabelaID id,
            final String busca,
            final Set<TabelaFiltroCampoValorContexto> filtros,
            final Set<TabelaArgumentoContexto> argumentos,
            final Set<String> onlyCamposIDs,
            final TabelaOrdenacaoContexto ordenacao,
            final boolean paginado) {
        this.id = id;
        this.busca = busca;
        // The sets are kept by reference, so a caller changing them after building the command
        // changes what the getters return.
        this.filtros = filtros;
        this.argumentos = argumentos;
        this.onlyCamposIDs = onlyCamposIDs;
        this.ordenacao = ordenacao;
        this.paginado = paginado;
    }

    public static GetTabelaRegistroCommand from(
            final TabelaID id,
            final String busca,
            final Set<TabelaFiltroCampoValorContexto> filtros,
            final Set<TabelaArgumentoContexto> argumentos,
            final Set<String> onlyCamposIDs,
            final TabelaOrdenacaoContexto ordenacao,
            final boolean paginado) {
        return new GetTabelaRegistroCommand(id, busca, filtros, argumentos, onlyCamposIDs, ordenacao, paginado);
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

    public Set<TabelaArgumentoContexto> getArgumentos() {
        return argumentos;
    }

    public Set<String> getOnlyCamposIDs() {
        return onlyCamposIDs;
    }

    public TabelaOrdenacaoContexto getOrdenacao() {
        return ordenacao;
    }

    public boolean isPaginado() {
        return paginado;
    }
}
