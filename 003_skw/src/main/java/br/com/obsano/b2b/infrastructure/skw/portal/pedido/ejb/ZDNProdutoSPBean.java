/*
 * Serves two portal service calls that look up products for a new order: one returns a page of
 * products, the other prices a single selected product with its stock. Both follow the same path:
 * open a Jape session, check authentication, and read the current portal login. They then parse
 * the JSON body into a GetNovoPedidoProdutoRequest, turn its table and order parts into domain
 * contexts through the two private mappers, build a GetProdutoCommand and hand it to a use case.
 * Every identifier taken from the request is scoped to the caller's portal. Any exception goes to
 * ProviderHelper.exceptionHandler, and the session is closed in finally on every path.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.ejb;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.pedido.retrive.produto.GetProdutoCommand;
import br.com.obsano.b2b.application.pedido.retrive.produto.ProdutoSelecionadoCommand;
import br.com.obsano.b2b.application.pedido.retrive.produto.get.GetProdutoByContextoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.produto.list.GetProdutosByContextoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.produto.outputs.ProdutoOutput;
import br.com.obsano.b2b.application.pedido.retrive.produto.outputs.TabelaDadosProdutosOutput;
import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinho;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoCheckout;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoItem;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoPrePedido;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoFormularioCampoValor;
import br.com.obsano.b2b.domain.portal.novopedido.produto.projeto.NovoPedidoProdutoProjetoValor;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaFiltroCampoValorContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaOrdenacaoContexto;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.NovoPedidoUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.GetNovoPedidoProdutoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.NovoPedidoCarrinhoItemRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.NovoPedidoContextoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroArgumentoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroFiltroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroRequest;

import java.math.BigDecimal;
import java.util.HashSet;

import javax.ejb.SessionBean;

/**
 * Session bean exposing the ProdutoProvider operations; it keeps no per-call state, only the two
 * use case references set when the instance is created.
 */
public class ZDNProdutoSPBean extends BaseSPBean implements SessionBean, ProdutoProvider {

    /**
     * List use case used by getProdutos; it is assigned at field initialization, so each bean
     * instance keeps whatever NovoPedidoUseCaseConfig returns at that moment.
     */
    private final GetProdutosByContextoUseCase getNovoPedidoProdutosByContextoUseCase = NovoPedidoUseCaseConfig.getProdutosByContextoUseCase();
    /**
     * Single-product use case used by calculaPrecoEstoque, set up the same way as the list use
     * case.
     */
    private final GetProdutoByContextoUseCase getProdutoByContextoUseCase = NovoPedidoUseCaseConfig.getGetProdutoByContextoUseCase();

    @Override
    public void getProdutos(ServiceContext ctx) {
        // Declared outside try so finally can close it; it stays null if JapeSession.open throws.
        JapeSession.SessionHandle hnd = null;

        try {
            hnd = JapeSession.open();

            // Runs before getCurrent, so the portal login is only read once the context has passed
            // the check; a failed check throws into the catch and skips all work below.
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            // Portal identifier used to scope every table, form, field and order ID built from
            // this request.
            final PortalID portalID = auth.getPortalID().toIdentifier();

            final GetNovoPedidoProdutoRequest request = ProviderHelper.getRequestBodyAs(ctx, GetNovoPedidoProdutoRequest.class);
            // Paging comes from query parameters, not from the body; the values are later cut to
            // int with intValue, which drops any fraction, so a page of 2.7 becomes 2.
            final BigDecimal page = ctx.getParameterAsBigDecimal("page");
            final BigDecimal size = ctx.getParameterAsBigDecimal("size");

            final TabelaContexto tabelaContexto = requestToTabelaContexto(portalID, request.getContextoTabela());
            final NovoPedidoContexto novoPedidoContexto = requestToNovoPedidoProdutoContexto(portalID, request.getContexto(), auth);

            // The third argument is the selected product and is null here because no single
            // product is chosen; calculaPrecoEstoque passes a ProdutoSelecionadoCommand in this
            // slot.
            final GetProdutoCommand getNovoProdutoCommand = GetProdutoCommand.with(
                    novoPedidoContexto,
                    tabelaContexto,
                    null,
                    request.getContextoTabela().isFavoritos(),
                    request.getCategoriaID(),
                    request.getWidgetID(),
                    auth.getUsuarioID().toIdentifier(),
                    request.getCampanhaID()
            );

            // Returns one page of product table data; page and size are passed as given, so
            // whether pages count from zero or one is left to the use case.
            final TabelaDadosProdutosOutput response = getNovoPedidoProdutosByContextoUseCase.execute(
                    getNovoProdutoCommand,
                    page.intValue(),
                    size.intValue()
            );

            // Writes the output as the service response; this is only reached if no step above
            // threw.
            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            // Any failure, including authentication, body parsing, mapping and use case errors, is
            // turned into an error response here instead of escaping the bean.
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            // Runs on success and on failure, so no Jape session is left open after the call.
            JapeSession.close(hnd);
        }
    }

    /**
     * Same flow as getProdutos, but for one product: no paging parameters are read, and the
     * command carries the selected product, so the use case returns a single ProdutoOutput.
     */
    @Override
    public void calculaPrecoEstoque(ServiceContext ctx) {
        JapeSession.SessionHandle hnd = null;

        try {
            hnd = JapeSession.open();

            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalID portalID = auth.getPortalID().toIdentifier();

            final GetNovoPedidoProdutoRequest request = ProviderHelper.getRequestBodyAs(ctx, GetNovoPedidoProdutoRequest.class);

            final TabelaContexto tabelaContexto = requestToTabelaContexto(portalID, request.getContextoTabela());
            final NovoPedidoContexto novoPedidoContexto = requestToNovoPedidoProdutoContexto(portalID, request.getContexto(), auth);

            // Each field of contextoProduto (id, unit, control, quantity, percentage, discount
            // value, record and project values) is copied into ProdutoSelecionadoCommand in the
            // order the factory takes them.
            final GetProdutoCommand getNovoProdutoCommand = GetProdutoCommand.with(
                    novoPedidoContexto,
                    tabelaContexto,
                    ProdutoSelecionadoCommand.with(
                            request.getContextoProduto().getId(),
                            request.getContextoProduto().getUnidade(),
                            request.getContextoProduto().getControle(),
                            request.getContextoProduto().getQuantidade(),
                            request.getContextoProduto().getValorPercentual(),
                            request.getContextoProduto().getValorDesconto(),
                            request.getContextoProduto().getRegistro(),
                            request.getContextoProduto().getValoresProjeto()
                    ),
                    request.getContextoTabela().isFavoritos(),
                    request.getCategoriaID(),
                    request.getWidgetID(),
                    auth.getUsuarioID().toIdentifier(),
                    request.getCampanhaID()
            );

            final ProdutoOutput response = getProdutoByContextoUseCase.execute(getNovoProdutoCommand);

            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Maps the table part of the request to a TabelaContexto; getFiltros, getArgumentos and
     * getOnlyCamposIDs are mapped without null checks, so the request must carry all three sets.
     */
    private TabelaContexto requestToTabelaContexto(PortalID portalID, GetTabelaRegistroRequest request) {
        final TabelaID id = TabelaID.from(portalID, request.getTabelaID());
        // The form ID is optional; when it is absent, the filter field IDs below are built with a
        // null FormularioID.
        final FormularioID formularioID = request.getFormularioID() != null
                ? FormularioID.from(portalID, request.getFormularioID())
                : null;

        // Sorting is optional and becomes null when the request has none; the busca text and the
        // isPaginado flag are passed on as given.
        final TabelaContexto tabelaContexto = TabelaContexto.from(
                id,
                request.getBusca(),
                request.getFiltros().map(new CustomSet.T<GetTabelaRegistroFiltroRequest, TabelaFiltroCampoValorContexto>() {
                    // Turns each filter into a field/value pair whose field ID belongs to the form
                    // resolved above.
                    @Override
                    public TabelaFiltroCampoValorContexto transform(GetTabelaRegistroFiltroRequest filtroRequest) {
                        return TabelaFiltroCampoValorContexto.with(
                                FormularioCampoID.from(formularioID, filtroRequest.getId()),
                                filtroRequest.getValor()
                        );
                    }
                }),
                request.getArgumentos().map(new CustomSet.T<GetTabelaRegistroArgumentoRequest, TabelaArgumentoContexto>() {
                    // Arguments pass through as plain key/value pairs with no portal scoping.
                    @Override
                    public TabelaArgumentoContexto transform(GetTabelaRegistroArgumentoRequest getTabelaRegistroArgumentoRequest) {
                        return TabelaArgumentoContexto.from(getTabelaRegistroArgumentoRequest.getChave(), getTabelaRegistroArgumentoRequest.getValor());
                    }
                }),
                request.getOnlyCamposIDs().map(new CustomSet.T<String, String>() {
                    // Identity transform: the field IDs stay as strings and are only carried into
                    // the set that map returns.
                    @Override
                    public String transform(String id) {
                        return id;
                    }
                }),
                request.getOrdenacao() != null
                        ? TabelaOrdenacaoContexto.from(
                        request.getOrdenacao().getId(),
                        request.getOrdenacao().getDirection()
                )
                        : null,
                request.isPaginado()
        );


        return tabelaContexto;
    }

    /**
     * Builds the order context; the cart is optional and stays null when the request has none,
     * while the order ID is built in every case.
     */
    private NovoPedidoContexto requestToNovoPedidoProdutoContexto(PortalID portalID, NovoPedidoContextoRequest request, PortalAuthenticacao auth) {
        NovoPedidoCarrinho novoPedidoCarrinho = null;

        if (request.getCarrinho() != null) {
            // The pre-order form ID is null if either the pre-order block or its form ID is
            // missing.
            final FormularioID formularioPrePedidoID = request.getCarrinho().getPrePedido() != null &&
                    request.getCarrinho().getPrePedido().getFormularioID() != null
                    ? FormularioID.from(portalID, request.getCarrinho().getPrePedido().getFormularioID())
                    : null;
            // A pre-order exists only when the request has one; its data values are mapped without
            // a null check, so a pre-order block must carry a data set.
            final NovoPedidoCarrinhoPrePedido prePedido = request.getCarrinho().getPrePedido() != null
                    ? NovoPedidoCarrinhoPrePedido.from(
                    formularioPrePedidoID,
                    request.getCarrinho().getPrePedido().getDados().map(new CustomSet.T<CreateFormularioRegistroRequest.FormularioCampoValorRequest, NovoPedidoFormularioCampoValor>() {
                        // Field IDs are scoped to the pre-order form, which may be null.
                        @Override
                        public NovoPedidoFormularioCampoValor transform(CreateFormularioRegistroRequest.FormularioCampoValorRequest campoValorRequest) {
                            return NovoPedidoFormularioCampoValor.with(
                                    FormularioCampoID.from(formularioPrePedidoID, campoValorRequest.getCampo()),
                                    campoValorRequest.getValor()
                            );
                        }
                    })
            )
                    : null;

            // Applies the same two-level null check as the pre-order form, this time to the
            // checkout block.
            final FormularioID formularioCheckoutID = request.getCarrinho().getCheckout() != null &&
                    request.getCarrinho().getCheckout().getFormularioID() != null
                    ? FormularioID.from(portalID, request.getCarrinho().getCheckout().getFormularioID())
                    : null;
            // Checkout data is the only cart collection guarded here: missing data becomes an
            // empty HashSet rather than null. The second factory argument is null in every call
            // made by this mapping.
            final NovoPedidoCarrinhoCheckout checkout = request.getCarrinho().getCheckout() != null
                    ? NovoPedidoCarrinhoCheckout.from(
                    request.getCarrinho().getCheckout().getTipoNegociacaoID(),
                    null,
                    request.getCarrinho().getCheckout().getEnderecoID(),
                    formularioCheckoutID,
                    request.getCarrinho().getCheckout().getDados() != null
                            ? request.getCarrinho().getCheckout().getDados().map(new CustomSet.T<CreateFormularioRegistroRequest.FormularioCampoValorRequest, NovoPedidoFormularioCampoValor>() {
                        // Field IDs here belong to the checkout form resolved above, which may
                        // also be null.
                        @Override
                        public NovoPedidoFormularioCampoValor transform(CreateFormularioRegistroRequest.FormularioCampoValorRequest campoValorRequest) {
                            return NovoPedidoFormularioCampoValor.with(
                                    FormularioCampoID.from(formularioCheckoutID, campoValorRequest.getCampo()),
                                    campoValorRequest.getValor()
                            );
                        }
                    })
                            : new HashSet<NovoPedidoFormularioCampoValor>(),
                    request.getCarrinho().getCheckout().getDesconto(),
                    request.getCarrinho().getCheckout().getEndereco()
            )
                    : null;

            // The items set is mapped without a null check, so any cart sent in the request must
            // carry one.
            novoPedidoCarrinho = NovoPedidoCarrinho.from(
                    request.getCarrinho().getId(),
                    prePedido,
                    checkout,
                    request.getCarrinho().getItems().map(new CustomSet.T<NovoPedidoCarrinhoItemRequest, NovoPedidoCarrinhoItem>() {
                        @Override
                        public NovoPedidoCarrinhoItem transform(NovoPedidoCarrinhoItemRequest novoPedidoCarrinhoItemRequest) {
                            // Copies each item field as it arrives; project values stay null when
                            // the item has none.
                            return NovoPedidoCarrinhoItem.from(
                                    novoPedidoCarrinhoItemRequest.getId(),
                                    novoPedidoCarrinhoItemRequest.getUnidade(),
                                    novoPedidoCarrinhoItemRequest.getQuantidade(),
                                    novoPedidoCarrinhoItemRequest.getPercentualDesconto(),
                                    novoPedidoCarrinhoItemRequest.getValorDesconto(),
                                    novoPedidoCarrinhoItemRequest.getControle(),
                                    novoPedidoCarrinhoItemRequest.getValoresProjeto() != null
                                            ? novoPedidoCarrinhoItemRequest.getValoresProjeto().map(new CustomSet.T<NovoPedidoProdutoProjetoValor, NovoPedidoProdutoProjetoValor>() {
                                        // Identity transform: project values already arrive as
                                        // domain objects, so they are only moved into the set that
                                        // map returns.
                                        @Override
                                        public NovoPedidoProdutoProjetoValor transform(NovoPedidoProdutoProjetoValor valor) {
                                            return valor;
                                        }
                                    })
                                            : null
                            );
                        }
                    })
            );
        }

        // The order ID combines portal, request ID and the user's profile type.
        return NovoPedidoContexto.from(
                NovoPedidoID.from(portalID, request.getId(), auth.getPerfil().getType()),
                novoPedidoCarrinho
        );
    }

}
