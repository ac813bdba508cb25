/*
 * Carries the inputs for the storefront product listing: the table context that the use case adds
 * filters to, the order id, and optional category and widget ids. Instances are built only through
 * from and there are no setters. The held TabelaContexto is the object the caller passed in, so
 * filters added during execution show up on the caller's context as well.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;

public class GetProdutosVitrineCommand {

    private TabelaContexto tabelaContexto;
    private NovoPedidoID novoPedidoID;
    /**
     * Null or empty means no category filter; the use case checks both cases. The widget id works
     * the same way.
     */
    private String categoriaID;
    private String widgetID;

    private GetProdutosVitrineCommand(final TabelaContexto tabelaContexto,
                                      final NovoPedidoID novoPedidoID,
                                      final String categoriaID,
                                      final String widgetID) {
        this.tabelaContexto = tabelaContexto;
        this.novoPedidoID = novoPedidoID;
        this.categoriaID = categoriaID;
        this.widgetID = widgetID;
    }

    public static GetProdutosVitrineCommand from(final TabelaContexto tabelaContexto,
                                                 final NovoPedidoID novoPedidoID,
                                                 final String categoriaID,
                                                 final String widgetID) {
        return new GetProdutosVitrineCommand(tabelaContexto, novoPedidoID, categoriaID, widgetID);
    }

    public NovoPedidoID getNovoPedidoID() {
        return novoPedidoID;
    }

    public String getCategoriaID() {
        return categoriaID;
    }

    public TabelaContexto getTabelaContexto() {
        return tabelaContexto;
    }

    public String getWidgetID() {
        return widgetID;
    }
}
