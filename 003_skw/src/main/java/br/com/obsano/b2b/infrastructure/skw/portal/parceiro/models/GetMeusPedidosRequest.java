/*
 * Request body for listing the partner's orders through the generic table query. It carries table
 * and form ids, free-text search, filters, arguments, the subset of field ids to return, ordering,
 * paging and favorites flags, a new-order id, and a widget id. Fields have no initializers, so
 * unset sets and strings stay null and flags stay false.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.parceiro.models;

import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroArgumentoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroFiltroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroOrdenacaoRequest;

public class GetMeusPedidosRequest {

    private String tabelaID;
    private String formularioID;

    private String busca;

    private CustomSet<GetTabelaRegistroFiltroRequest> filtros;
    private CustomSet<GetTabelaRegistroArgumentoRequest> argumentos;
    /**
     * When set, it limits which field ids are loaded for each row.
     */
    private CustomSet<String> onlyCamposIDs;
    private GetTabelaRegistroOrdenacaoRequest ordenacao;
    private boolean paginado;
    private boolean favoritos;
    private String novoPedidoID;

    private String widgetID;

    public String getTabelaID() {
        return tabelaID;
    }

    public CustomSet<GetTabelaRegistroFiltroRequest> getFiltros() {
        return filtros;
    }

    public CustomSet<GetTabelaRegistroArgumentoRequest> getArgumentos() {
        return argumentos;
    }

    public CustomSet<String> getOnlyCamposIDs() {
        return onlyCamposIDs;
    }

    public GetTabelaRegistroOrdenacaoRequest getOrdenacao() {
        return ordenacao;
    }

    public boolean isPaginado() {
        return paginado;
    }

    public String getFormularioID() {
        return formularioID;
    }

    public String getBusca() {
        return busca;
    }

    /**
     * This is the only setter, so the search text is the one value that can be changed after the
     * request is filled.
     */
    public void setBusca(String busca) {
        this.busca = busca;
    }

    public boolean isFavoritos() {
        return favoritos;
    }

    public String getNovoPedidoID() {
        return novoPedidoID;
    }

    public String getWidgetID() {
        return widgetID;
    }
}
