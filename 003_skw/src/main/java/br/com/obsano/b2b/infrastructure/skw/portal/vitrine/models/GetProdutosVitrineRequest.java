/*
 * Holds request data for a product query: a nested table context plus three string IDs. There are
 * getters only, with no constructor or setters, so the private fields can only be filled from
 * outside by reflection.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine.models;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroRequest;

public class GetProdutosVitrineRequest {

    private GetTabelaRegistroRequest contextoTabela;
    private String novoPedidoID;
    private String categoriaID;
    private String widgetID;

    public GetTabelaRegistroRequest getContextoTabela () {
        return contextoTabela;
    }

    public String getNovoPedidoID () {
        return novoPedidoID;
    }

    public String getCategoriaID () {
        return categoriaID;
    }

    public String getWidgetID () {
        return widgetID;
    }
}
