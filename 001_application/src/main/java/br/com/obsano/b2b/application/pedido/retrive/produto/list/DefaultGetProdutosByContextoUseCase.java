/*
 * Lists one page of products for an order context. execute loads the order configuration to learn
 * the portal id, narrows the command's table context with up to four optional filters, asks the
 * product gateway for the page, and wraps each item as a ProdutoOutput inside a
 * TabelaDadosProdutosOutput. Filters are added to the TabelaContexto held by the command rather
 * than to a copy, so a second run with the same command calls addFiltroAdicional on that object
 * again.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto.list;

import br.com.obsano.b2b.application.pedido.retrive.produto.GetProdutoCommand;
import br.com.obsano.b2b.application.pedido.retrive.produto.outputs.ProdutoOutput;
import br.com.obsano.b2b.application.pedido.retrive.produto.outputs.TabelaDadosProdutosOutput;
import br.com.obsano.b2b.application.utils.StringUtils;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.campanha.CampanhaGateway;
import br.com.obsano.b2b.domain.portal.campanha.CampanhaID;
import br.com.obsano.b2b.domain.portal.categoria.CategoriaGateway;
import br.com.obsano.b2b.domain.portal.categoria.CategoriaID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidget;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetGateway;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.types.NovoPedidoWidgetType;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoGateway;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;

import java.util.ArrayList;
import java.util.List;

public class DefaultGetProdutosByContextoUseCase extends GetProdutosByContextoUseCase {

    // The "?" placeholder is replaced with the portal id
    private static final String FILTRO_FAVORITOS = "(EXISTS (SELECT 1 FROM ZDBUPF WHERE CODPROD = this.CODPROD " +
        "AND CODUSU = $CONTEXTO[USUARIO] AND PERFIL = '$CONTEXTO[PERFIL]' AND CODCGP = ? ))";

    private final NovoPedidoGateway novoPedidoGateway;
    private final ProdutoGateway produtoGateway;
    private final CategoriaGateway categoriaGateway;
    private final NovoPedidoWidgetGateway widgetGateway;
    private final TabelaRegistroGateway tabelaGateway;
    private final CampanhaGateway campanhaGateway;

    public DefaultGetProdutosByContextoUseCase(
            NovoPedidoGateway novoPedidoGateway,
            ProdutoGateway produtoGateway,
            CategoriaGateway categoriaGateway,
            final NovoPedidoWidgetGateway widgetGateway,
            TabelaRegistroGateway tabelaGateway,
            CampanhaGateway campanhaGateway
        ) {
        this.novoPedidoGateway = novoPedidoGateway;
        this.produtoGateway = produtoGateway;
        this.categoriaGateway = categoriaGateway;
        this.widgetGateway = widgetGateway;
        this.tabelaGateway = tabelaGateway;
        this.campanhaGateway = campanhaGateway;
    }

    @Override
    public TabelaDadosProdutosOutput execute(GetProdutoCommand command, int page, int size) {
        final List<ProdutoOutput> items = new ArrayList<>();

        // Fetched here only for the portal id inside its id, which scopes the favorites, category
        // and campaign filters.
        final var configuracao = this.novoPedidoGateway.findByID(
            command.getContexto().getId()
        );

        var tabelaContexto = command.getTabelaContexto();

        // Example: with favoritos true, a non-empty widget id and empty category and campaign ids,
        // the favorites filter is added with the portal id substituted, the widget is looked up
        // and its rule is added only if its type matches, and the category and campaign steps are
        // skipped.
        tabelaContexto = tratarFiltrosAdicionaisTabela(
            configuracao.getId().getPortalID(),
            tabelaContexto,
            command
        );

        // page and size are passed through untouched; the output's page, per-page and total values
        // come from the gateway's result, not from these arguments.
        final var produtoTabelaDados = this.produtoGateway
                .getProdutos(
                        command.getContexto(),
                        tabelaContexto,
                        page,
                        size
                );

        produtoTabelaDados.getItems().stream()
                .forEach(item -> items.add(ProdutoOutput.from(item)));

        return TabelaDadosProdutosOutput.with(
                produtoTabelaDados.getTelaID(),
                items,
                produtoTabelaDados.getCurrentPage(),
                produtoTabelaDados.getPerPage(),
                produtoTabelaDados.getTotal()
        );
    }

    /**
     * Checks the four filters in a fixed order (favorites, category, widget, campaign), adding
     * each one only when its command value is set. Each helper returns the same object it
     * received, so the reassignments never change the reference.
     */
    private TabelaContexto tratarFiltrosAdicionaisTabela(final PortalID portalID, TabelaContexto tabelaContexto,
                                                         final GetProdutoCommand command) {
        if (existsFiltroFavoritos(command)) {
            tabelaContexto = addFiltroFavoritos(tabelaContexto, portalID);
        }

        if (existsFiltroCategoria(command)) {
            tabelaContexto = addFiltroCategoria(tabelaContexto, portalID, command.getCategoriaId());
        }

        if (existsFiltroWidget(command)) {
            tabelaContexto = addFiltroWidget(tabelaContexto, command.getContexto().getId(), command.getWidgetID());
        }

        if (existsFiltroCampanha(command)) {
            tabelaContexto = addFiltroCampanha(tabelaContexto, portalID, command.getCampanhaID());
        }

        return tabelaContexto;
    }

    private TabelaContexto addFiltroFavoritos(TabelaContexto tabelaContexto, final PortalID portalID) {
        // String.replace swaps every literal question mark, and the constant has exactly one, so
        // only the CODCGP placeholder gets the portal id.
        tabelaContexto.addFiltroAdicional(FILTRO_FAVORITOS.replace("?", portalID.getValue()));
        return tabelaContexto;
    }

    private TabelaContexto addFiltroCategoria(TabelaContexto tabelaContexto, final PortalID portalID, final String categoriaIDValor) {
        // The category is keyed by the portal plus the command's category id, and its stored
        // filter text is added as given.
        final var categoriaID = CategoriaID.from(portalID, categoriaIDValor);
        final var categoria = this.categoriaGateway.findById(categoriaID);
        final var filtroCategoria = categoria.getFiltro();
        tabelaContexto.addFiltroAdicional(filtroCategoria);
        return tabelaContexto;
    }

    private TabelaContexto addFiltroWidget(TabelaContexto tabelaContexto, NovoPedidoID novoPedidoID,
                                           final String widgetIDValor) {
        // Widget ids are scoped to the order configuration id from the command's context, not to
        // the portal.
        final var widgetID = NovoPedidoWidgetID.with(novoPedidoID, widgetIDValor);
        final var widget = this.widgetGateway.findById(widgetID);
        if (isWidGetProduto(widget))
            tabelaContexto.addFiltroAdicional(widget.getRegra());

        return tabelaContexto;
    }

    /**
     * True only for PRODUTO or DETALHE_PRODUTO widgets with a non-empty rule; other widget types
     * add no filter.
     */
    private boolean isWidGetProduto(NovoPedidoWidget widget) {
        return (NovoPedidoWidgetType.PRODUTO.equals(widget.getTipo()) || NovoPedidoWidgetType.DETALHE_PRODUTO.equals(widget.getTipo()))
            && StringUtils.isNotEmpty(widget.getRegra());
    }

    private TabelaContexto addFiltroCampanha(TabelaContexto tabelaContexto, final PortalID portalID, final String campanhaIDValor) {
        final var campanhaID = CampanhaID.from(portalID, campanhaIDValor);
        final var campanha = campanhaGateway.findById(campanhaID);
        // A missing campaign, or one without a product rule, leaves the table context unchanged; a
        // rule that is present is added as given.
        if (campanha != null && campanha.getRegraProd() != null)
            tabelaContexto.addFiltroAdicional(campanha.getRegraProd());
        return tabelaContexto;
    }

    /**
     * Favorites depend on the boolean alone; the other three filters depend on
     * StringUtils.isNotEmpty of their id.
     */
    private boolean existsFiltroFavoritos(final GetProdutoCommand command) {
        return command.isFavoritos();
    }

    private boolean existsFiltroCategoria(final GetProdutoCommand command) {
        return StringUtils.isNotEmpty(command.getCategoriaId());
    }

    private boolean existsFiltroWidget(final GetProdutoCommand command) {
        return StringUtils.isNotEmpty(command.getWidgetID());
    }

    private boolean existsFiltroCampanha(final GetProdutoCommand command) {
        return StringUtils.isNotEmpty(command.getCampanhaID());
    }

}
