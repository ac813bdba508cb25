/*
 * Request for products shown while building a new order. It carries the order context, a table
 * request, the currently selected product, and optional category, widget and campaign identifiers
 * as strings. There are no setters, so every field is read-only here.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroRequest;

public class GetNovoPedidoProdutoRequest {
    private NovoPedidoContextoRequest contexto;
    private GetTabelaRegistroRequest contextoTabela;
    private GetNovoPedidoProdutoSelecaoRequest produtoSelecionado;
    private String categoriaID;
    private String widgetID;
    private String campanhaID;

    public NovoPedidoContextoRequest getContexto() {
        return contexto;
    }

    public GetTabelaRegistroRequest getContextoTabela() {
        return contextoTabela;
    }

    /**
     * Returns the produtoSelecionado field despite its name; code that maps this object by getter
     * names will see the property as contextoProduto.
     */
    public GetNovoPedidoProdutoSelecaoRequest getContextoProduto() {
        return produtoSelecionado;
    }

    public String getCategoriaID() {
        return categoriaID;
    }

    public String getWidgetID() {
        return widgetID;
    }

    public String getCampanhaID() {
        return campanhaID;
    }
}
