/*
 * Lists a page of products for a new order by first adding extra filter clauses to the command's
 * table context and then asking the order gateway for the rows. Up to three filters are appended
 * in this order: a favorites subquery, the chosen category's filter, and a product widget's rule.
 * The table context is changed in place, so the same command carries these filters into the
 * gateway call.
 */
package br.com.obsano.b2b.application.novopedido.produto.retrive.get;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.categoria.Categoria;
import br.com.obsano.b2b.domain.portal.categoria.CategoriaGateway;
import br.com.obsano.b2b.domain.portal.categoria.CategoriaID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProduto;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidget;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetGateway;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.types.NovoPedidoWidgetType;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;

public class DefaultNovoPedidoProdutoByContextUseCase extends GetNovoPedidoProdutoByContextUseCase {

    private final NovoPedidoGateway novoPedidoGateway;
    private final CategoriaGateway categoriaGateway;
    private final NovoPedidoWidgetGateway widgetGateway;

    public DefaultNovoPedidoProdutoByContextUseCase(NovoPedidoGateway novoPedidoGateway, CategoriaGateway categoriaGateway, NovoPedidoWidgetGateway widgetGateway) {
        this.novoPedidoGateway = novoPedidoGateway;
        this.categoriaGateway = categoriaGateway;
        this.widgetGateway = widgetGateway;
    }

    @Override
    public TabelaDadosProdutoOutput execute(GetNovoPedidoProdutoCommand command, int page, int size) {

        if (command.isFavoritos()){
            // The favorites clause keeps only products that have a matching row for the context
            // user and profile placeholders and the order portal's value, which is spliced into
            // the text; for a portal value of 5 the clause ends with CODCGP = 5)).
            String filtroFavoritos = "(EXISTS (SELECT 1 FROM ZDBUPF WHERE CODPROD = this.CODPROD AND CODUSU = $CONTEXTO[USUARIO] AND PERFIL = '$CONTEXTO[PERFIL]' AND CODCGP = " + command.getContexto().getId().getPortalID().getValue() + "))";
            command.getTabelaContexto().addFiltroAdicional(filtroFavoritos);
        }

        // The category ID is resolved against the table context's portal rather than the order
        // context's, and a category whose filter is null adds nothing.
        if(command.getCategoriaId() != null) {
            PortalID portalID = command.getTabelaContexto().getId().getPortalID();
            CategoriaID categoriaID = CategoriaID.from(portalID, command.getCategoriaId());
            Categoria categoria = categoriaGateway.findById(categoriaID);
            String filtroCategoria = categoria.getFiltro();
            if (filtroCategoria != null) {
                command.getTabelaContexto().addFiltroAdicional(filtroCategoria);
            }
        }
        // aplica a regra do widget como filtro quando o widget lista produtos
        if (command.getWidgetID() != null && !"".equals(command.getWidgetID())) {
            // A null or empty widget ID skips this block, and the widget key combines the order
            // context ID with the given widget ID.
            NovoPedidoWidgetID widgetID = NovoPedidoWidgetID.with(command.getContexto().getId(), command.getWidgetID());
            NovoPedidoWidget widget = widgetGateway.findById(widgetID);
            // Only PRODUTO and DETALHE_PRODUTO widgets that have a non-null rule add that rule; a
            // widget of any other type is still looked up but adds no filter.
            if(widgetTemTabelaOrigemProdutos(widget.getTipo()) && widget.getRegra() != null) {
                command.getTabelaContexto().addFiltroAdicional(widget.getRegra());
            }
        }

        // This call must come after every filter is added, because the gateway reads them from the
        // same table context; page and size are passed through unchanged.
        TabelaDados<NovoPedidoProduto> dados = novoPedidoGateway.getProdutos(
                command.getContexto(),
                command.getTabelaContexto(),
                page,
                size
        );
        return TabelaDadosProdutoOutput.from(dados);
    }

    /**
     * True for the two widget types that list products, and calling equals on the constant makes a
     * null type return false.
     */
    private boolean widgetTemTabelaOrigemProdutos(NovoPedidoWidgetType type) {
        return NovoPedidoWidgetType.PRODUTO.equals(type) || NovoPedidoWidgetType.DETALHE_PRODUTO.equals(type);
    }
}
