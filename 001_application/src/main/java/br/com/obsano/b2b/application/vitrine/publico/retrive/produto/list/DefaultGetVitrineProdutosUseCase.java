/*
 * Builds one page of storefront products for an order. First it narrows the command's
 * TabelaContexto with the category filter, then with the widget rule, when those ids are given. It
 * always adds a "NUTAB"/"NULL" argument and fetches a paginated page of table records. Each record
 * becomes a VitrineProduto made from the order configuration's fixed and flexible fields. The
 * configuration is loaded once and shared by every record. The filters and the argument are added
 * to the TabelaContexto object taken from the command, so the caller's context is changed in
 * place.
 */
package br.com.obsano.b2b.application.vitrine.publico.retrive.produto.list;

import br.com.obsano.b2b.application.utils.StringUtils;
import br.com.obsano.b2b.application.vitrine.publico.retrive.produto.GetVitrineProdutosCommand;
import br.com.obsano.b2b.application.vitrine.publico.retrive.produto.TabelaDadosVitrineProdutosOutput;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.categoria.CategoriaGateway;
import br.com.obsano.b2b.domain.portal.categoria.CategoriaID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetGateway;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.types.NovoPedidoWidgetType;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoGateway;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.domain.portal.vitrine.produtos.VitrineProduto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DefaultGetVitrineProdutosUseCase extends GetVitrineProdutosUseCase {

    private final ProdutoGateway produtoGateway;
    private final TabelaRegistroGateway tabelaRegistroGateway;
    private final CategoriaGateway categoriaGateway;
    private final NovoPedidoWidgetGateway widgetGateway;
    private final NovoPedidoGateway novoPedidoGateway;

    public DefaultGetVitrineProdutosUseCase(ProdutoGateway produtoGateway,
                                            TabelaRegistroGateway tabelaRegistroGateway,
                                            CategoriaGateway categoriaGateway,
                                            NovoPedidoWidgetGateway widgetGateway,
                                            NovoPedidoGateway novoPedidoGateway) {
        this.produtoGateway = produtoGateway;
        this.tabelaRegistroGateway = tabelaRegistroGateway;
        this.categoriaGateway = categoriaGateway;
        this.widgetGateway = widgetGateway;
        this.novoPedidoGateway = novoPedidoGateway;
    }

    /**
     * The order configuration is looked up before the records are fetched, and all products on the
     * page are built against that one configuration. The page and size values go straight to the
     * paginated gateway call.
     */
    @Override
    public TabelaDadosVitrineProdutosOutput execute(final GetVitrineProdutosCommand command,
                                                    final int page, final int size) {
        final var novoPedidoContexto = NovoPedidoContexto.from(command.getNovoPedidoID(), null, null);
        final var tabelaContexto = command.getTabelaContexto();

        final var configuracao = novoPedidoGateway.findByID(command.getNovoPedidoID());
        final var tabelaDados = getDados(command.getTabelaContexto(), command.getNovoPedidoID(),
                command.getCategoriaID(), command.getWidgetID(), page, size);
        // Only the records of the current page are turned into products. Paging data stays in
        // tabelaDados, which is passed alongside the products.
        final var produtos = buildProdutos(tabelaDados.getItems(), configuracao);

        return TabelaDadosVitrineProdutosOutput.with(produtos, tabelaDados);
    }

    /**
     * Produces one VitrineProduto per record, in record order, and returns an empty list for an
     * empty page. Each record costs two gateway calls: one for the fixed fields and one for the
     * flexible fields.
     */
    private List<VitrineProduto> buildProdutos(final List<TabelaRegistro> registros, final NovoPedido configuracao) {
        final var produtos = new ArrayList<VitrineProduto>();

        registros.stream().forEach(registro -> {
            final var referencias = produtoGateway.buildCamposFixos(configuracao, registro);
            final var flexiveis = produtoGateway.buildCamposFlexiveis(configuracao, registro);
            produtos.add(VitrineProduto.with(registro, referencias, flexiveis));
        });

        return produtos;
    }

    private TabelaDados<TabelaRegistro> getDados(TabelaContexto tabelaContexto, final NovoPedidoID novoPedidoID,
                                                 final String categoriaID, final String widgetID,
                                                 final int page, final int size) {
        // The returned context is the same object that was passed in, now with the extra filters
        // and argument.
        tabelaContexto = buildContextoTabela(tabelaContexto, novoPedidoID, categoriaID, widgetID);
        return tabelaRegistroGateway.findAllPaginado(tabelaContexto, page, size);
    }

    private TabelaContexto buildContextoTabela(TabelaContexto tabelaContexto,
                                               final NovoPedidoID novoPedidoID,
                                               final String categoriaID,
                                               final String widgetID) {
        // The category filter is added first and the widget rule second. Both go into the same
        // context. Each step runs only when its id is non-empty according to
        // StringUtils.isNotEmpty.
        if (StringUtils.isNotEmpty(categoriaID)) {
            tabelaContexto = addFiltroCategoria(tabelaContexto, novoPedidoID.getPortalID(), categoriaID);
        }

        if (StringUtils.isNotEmpty(widgetID)) {
            tabelaContexto = addFiltroWidget(tabelaContexto, novoPedidoID, widgetID);
        }

        // The argument set is created here when it is missing, so the add below never dereferences
        // null.
        if (tabelaContexto.getArgumentos() == null) {
            tabelaContexto.setArgumentos(new HashSet<>());
        }

        // This argument is added on every call, with or without category or widget filters.
        tabelaContexto.getArgumentos().add(TabelaArgumentoContexto.from("NUTAB", "NULL"));

        return tabelaContexto;
    }

    private TabelaContexto addFiltroCategoria(final TabelaContexto tabelaContexto,
                                              final PortalID portalID, final String id) {
        // The category key combines the portal of the order with the raw category id from the
        // command.
        final var categoriaID = CategoriaID.from(portalID, id);
        final var categoriaConfiguracao = categoriaGateway.findById(categoriaID);
        final var filtro = categoriaConfiguracao.getFiltro();
        // The filter is added only when StringUtils.isNotEmpty accepts it. Otherwise the context
        // is left unchanged.
        if (StringUtils.isNotEmpty(filtro)) {
            tabelaContexto.addFiltroAdicional(filtro);
        }
        return tabelaContexto;
    }

    private TabelaContexto addFiltroWidget(final TabelaContexto tabelaContexto,
                                           final NovoPedidoID novoPedidoID,
                                           final String id) {
        final var widgetID = NovoPedidoWidgetID.with(novoPedidoID, id);
        final var widget = widgetGateway.findById(widgetID);
        // The rule is added only for PRODUTO or DETALHE_PRODUTO widgets that have a non-null rule.
        // Any other widget type leaves the context unchanged.
        if (widgetTemTabelaOrigemProdutos(widget.getTipo())
                && widget.getRegra() != null) {
            tabelaContexto.addFiltroAdicional(widget.getRegra());
        }
        return tabelaContexto;
    }

    private boolean widgetTemTabelaOrigemProdutos(final NovoPedidoWidgetType type) {
        return NovoPedidoWidgetType.PRODUTO.equals(type) || NovoPedidoWidgetType.DETALHE_PRODUTO.equals(type);
    }
}
