/*
 * Pages storefront products through VitrineGateway.getProdutos. The context passed to it holds
 * only the order id, together with the command's table context. That table context is first
 * narrowed by the category's filter and then by the widget's rule, each applied only when its id
 * is non-null and non-empty. The gateway's page of VitrineProduto is converted into a
 * TabelaDadosVitrineProdutoOutput.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.domain.portal.categoria.CategoriaGateway;
import br.com.obsano.b2b.domain.portal.categoria.CategoriaID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetGateway;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.types.NovoPedidoWidgetType;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineGateway;

public class DefaultGetVitrineProdutosUseCase extends GetVitrineProdutosUseCase {

    private final VitrineGateway gateway;
    private final NovoPedidoGateway novoPedidoGateway;
    private final CategoriaGateway categoriaGateway;
    private final NovoPedidoWidgetGateway widgetGateway;

    public DefaultGetVitrineProdutosUseCase(final VitrineGateway gateway,
                                            final NovoPedidoGateway novoPedidoGateway,
                                            final CategoriaGateway categoriaGateway,
                                            final NovoPedidoWidgetGateway widgetGateway) {
        this.gateway = gateway;
        this.novoPedidoGateway = novoPedidoGateway;
        this.categoriaGateway = categoriaGateway;
        this.widgetGateway = widgetGateway;
    }

    @Override
    public TabelaDadosVitrineProdutoOutput execute(final GetProdutosVitrineCommand command,
                                                   final int page,
                                                   final int size) {
        // Only the order id is set on this context; its other two values are passed as null.
        final var novoPedidoContexto = NovoPedidoContexto.from(command.getNovoPedidoID(), null, null);
        final var tabelaContexto = command.getTabelaContexto();

        // A null or empty category id skips this lookup.
        if (command.getCategoriaID() != null && !"".equals(command.getCategoriaID())) {
            final var categoriaID = CategoriaID.from(command.getNovoPedidoID().getPortalID(), command.getCategoriaID());
            final var categoria = categoriaGateway.findById(categoriaID);
            final var filtroCategoria = categoria.getFiltro();
            // Here only null is rejected, so an empty filter string is still added to the context.
            if (filtroCategoria != null) {
                tabelaContexto.addFiltroAdicional(filtroCategoria);
            }
        }

        // Like the category, the widget id is skipped both when null and when empty.
        if (command.getWidgetID() != null && !"".equals(command.getWidgetID())) {
            final var widgetID = NovoPedidoWidgetID.with(command.getNovoPedidoID(), command.getWidgetID());
            final var widget = widgetGateway.findById(widgetID);
            if (widgetTemTabelaOrigemProdutos(widget.getTipo()) && widget.getRegra() != null) {
                // command.getTabelaContexto() returns the same object held in tabelaContexto, so
                // this rule reaches the gateway call below.
                command.getTabelaContexto().addFiltroAdicional(widget.getRegra());
            }
        }

        // Both filters have been added by this point. The page and size values are passed to the
        // gateway unchanged.
        final var dados = gateway.getProdutos(novoPedidoContexto, tabelaContexto, page, size);
        return TabelaDadosVitrineProdutoOutput.from(dados);
    }

    private boolean widgetTemTabelaOrigemProdutos(final NovoPedidoWidgetType type) {
        return NovoPedidoWidgetType.PRODUTO.equals(type) || NovoPedidoWidgetType.DETALHE_PRODUTO.equals(type);
    }
}
