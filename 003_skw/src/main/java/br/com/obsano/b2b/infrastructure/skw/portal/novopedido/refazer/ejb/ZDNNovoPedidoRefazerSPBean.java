/*
 * Exposes three portal service operations over a ServiceContext: loading a source order by its
 * NUNOTA for the current user, saving a new order built from a request body plus the original note
 * number, and reading configuration for the caller's portal, profile type and user. Each method
 * checks authentication, reads the current PortalAuthenticacao, builds a command, runs one use
 * case taken from NovoPedidoRefazerUseCaseConfig in the constructor, and writes the result with
 * ProviderHelper.buildResponse. Caught exceptions go to ProviderHelper.exceptionHandler instead of
 * being rethrown. Only salvar opens a JapeSession and does its work inside a transaction.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.refazer.ejb;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.modelcore.MGEModelException;
import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.novopedido.refazer.retrive.config.ConfiguracaoNovoPedidoRefazerOutput;
import br.com.obsano.b2b.application.novopedido.refazer.retrive.config.GetConfiguracaoNovoPedidoRefazerUseCase;
import br.com.obsano.b2b.application.novopedido.refazer.retrive.create.CreateRefazerPedidoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.refazer.retrive.create.CreateRefazerPedidoCommand;
import br.com.obsano.b2b.application.novopedido.refazer.retrive.get.GetNovoPedidoRefazerOutput;
import br.com.obsano.b2b.application.novopedido.refazer.retrive.get.GetNovoPedidoRefazerUseCase;
import br.com.obsano.b2b.application.novopedido.refazer.retrive.get.GetRefazerPedidoCommand;
import br.com.obsano.b2b.application.novopedido.retrive.create.ListaNovoPedidoGerado;
import br.com.obsano.b2b.application.novopedido.retrive.get.GetListaNovoPedidoCommand;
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
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.NovoPedidoRefazerUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.NovoPedidoCarrinhoItemRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.refazer.models.RefazerPedidoContextoRequest;

import com.sankhya.util.BigDecimalUtil;

import javax.ejb.SessionBean;

public class ZDNNovoPedidoRefazerSPBean extends BaseSPBean implements SessionBean, NovoPedidoRefazerProvider {

    private static final long serialVersionUID = 1L;

    /**
     * Use case for getPedidoOrigem; set once in the constructor and never reassigned.
     */
    private GetNovoPedidoRefazerUseCase getNovoPedidoRefazerUseCase;
    /**
     * Use case for salvar; it receives the mapped NovoPedidoContexto and the converted original
     * note number.
     */
    private CreateRefazerPedidoByContextUseCase refazerPedidoByContextUseCase;
    /**
     * Use case for getConfiguracao, driven by a GetListaNovoPedidoCommand.
     */
    private GetConfiguracaoNovoPedidoRefazerUseCase getConfiguracaoNovoPedidoRefazerUseCase;

    /**
     * All three use cases are fetched here, so every request handled by this instance reuses the
     * same references.
     */
    public ZDNNovoPedidoRefazerSPBean() {
        this.getNovoPedidoRefazerUseCase = NovoPedidoRefazerUseCaseConfig.getNovoPedidoByIdUseCase();
        this.refazerPedidoByContextUseCase = NovoPedidoRefazerUseCaseConfig.getCreateRefazerPedidoByContextUseCase();
        this.getConfiguracaoNovoPedidoRefazerUseCase =  NovoPedidoRefazerUseCaseConfig.getConfiguracaoNovoPedidoRefazerUseCase();
    }


    /**
     * Reads NUNOTA from the JSON body and asks the use case for that order on behalf of the
     * authenticated user; the output is written into ctx, not returned.
     */
    @Override
    public void getPedidoOrigem(final ServiceContext ctx) throws Exception {
        try {
            ProviderHelper.checkAuthentication(ctx);

            // Read only after checkAuthentication returns; if the check throws, control jumps
            // straight to the catch block.
            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalUsuarioID usuarioId = auth.getUsuarioID().toIdentifier();
            // Any failure reading or converting NUNOTA happens inside the try, so it also reaches
            // the exception handler.
            final String nuNota = ctx.getJsonRequestBody().get( "NUNOTA" ).getAsString();

            final GetRefazerPedidoCommand command = GetRefazerPedidoCommand.from(usuarioId, BigDecimalUtil.valueOf( nuNota ));
            final GetNovoPedidoRefazerOutput response = getNovoPedidoRefazerUseCase.execute(command);
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * The whole mapping and use case call run inside one transaction, so the request body is
     * parsed only after the session is open and the transaction has started.
     */
    @Override
    public void salvar(final ServiceContext ctx) throws MGEModelException {
        // Declared outside the try so the finally block can reach it; it is still null if
        // authentication fails before the session opens.
        JapeSession.SessionHandle hnd = null;
        try {
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalID portalID = auth.getPortalID().toIdentifier();

            hnd = JapeSession.open();
            // Work is passed as a TXBlock; anything thrown inside doWithTx leaves execWithTX and
            // is caught below.
            hnd.execWithTX(new JapeSession.TXBlock() {
                @Override
                public void doWithTx() throws Exception {


                    // Deserializes the body into RefazerPedidoContextoRequest; a body that fails
                    // here aborts the transaction before the use case runs.
                    final RefazerPedidoContextoRequest request = ProviderHelper.getRequestBodyAs(ctx, RefazerPedidoContextoRequest.class);

                    // Pairs the mapped context with nuNotaOrig converted by
                    // BigDecimalUtil.valueOf. For a body with id "X", nuNotaOrig "123" and no
                    // carrinho, the use case gets a context with NovoPedidoID from portalID, "X"
                    // and the profile type, a null cart, and the value converted from "123".
                    final ListaNovoPedidoGerado response = refazerPedidoByContextUseCase.execute(CreateRefazerPedidoCommand.from(requestToNovoPedidoProdutoContexto(portalID, request, auth), BigDecimalUtil.valueOf(request.getNuNotaOrig())));

                    ProviderHelper.buildResponse(ctx, response);
                }
            });
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            // Runs on success and on failure alike, after the handler has already written any
            // error.
            JapeSession.close(hnd);
        }
    }

    /**
     * Converts the request into domain objects. Every nested part that is null in the request
     * (cart, pre-order, checkout, project values) becomes null in the result, not an empty object.
     */
    private NovoPedidoContexto requestToNovoPedidoProdutoContexto(final PortalID portalID, final RefazerPedidoContextoRequest request, final PortalAuthenticacao auth) {
        NovoPedidoCarrinho novoPedidoCarrinho = null;

        if (request.getCarrinho() != null) {
            // Null when either the pre-order or its form id is missing; the field mapping below
            // still receives this null value in that case.
            final FormularioID formularioPrePedidoID = request.getCarrinho().getPrePedido() != null && request.getCarrinho().getPrePedido().getFormularioID() != null ? FormularioID.from(portalID, request.getCarrinho().getPrePedido().getFormularioID()) : null;
            // Each pre-order field value becomes a NovoPedidoFormularioCampoValor keyed by a
            // FormularioCampoID under the pre-order form.
            final NovoPedidoCarrinhoPrePedido prePedido = request.getCarrinho().getPrePedido() != null
                    ? NovoPedidoCarrinhoPrePedido.from(
                    formularioPrePedidoID,
                    request.getCarrinho().getPrePedido().getDados().map(new CustomSet.T<CreateFormularioRegistroRequest.FormularioCampoValorRequest, NovoPedidoFormularioCampoValor>() {
                        @Override
                        public NovoPedidoFormularioCampoValor transform(final CreateFormularioRegistroRequest.FormularioCampoValorRequest campoValorRequest) {
                            return NovoPedidoFormularioCampoValor.with(
                                    FormularioCampoID.from(formularioPrePedidoID, campoValorRequest.getCampo()),
                                    campoValorRequest.getValor());
                        }
                    })
            )
                    : null;

            // Built the same way as the pre-order form id, but from the checkout.
            final FormularioID formularioCheckoutID = request.getCarrinho().getCheckout() != null && request.getCarrinho().getCheckout().getFormularioID() != null ? FormularioID.from(portalID, request.getCarrinho().getCheckout().getFormularioID()) : null;
            // Checkout field values are keyed under the checkout form id; the second argument to
            // NovoPedidoCarrinhoCheckout.from is always passed as null here.
            final NovoPedidoCarrinhoCheckout checkout = request.getCarrinho().getCheckout() != null
                    ? NovoPedidoCarrinhoCheckout.from(
                    request.getCarrinho().getCheckout().getTipoNegociacaoID(),
                    null,
                    request.getCarrinho().getCheckout().getEnderecoID(),
                    formularioCheckoutID,
                    request.getCarrinho().getCheckout().getDados().map(new CustomSet.T<CreateFormularioRegistroRequest.FormularioCampoValorRequest, NovoPedidoFormularioCampoValor>() {
                        @Override
                        public NovoPedidoFormularioCampoValor transform(final CreateFormularioRegistroRequest.FormularioCampoValorRequest campoValorRequest) {
                            return NovoPedidoFormularioCampoValor.with(
                                    FormularioCampoID.from(formularioCheckoutID, campoValorRequest.getCampo()),
                                    campoValorRequest.getValor());
                        }
                    }),
                    request.getCarrinho().getCheckout().getDesconto(),
                    request.getCarrinho().getCheckout().getEndereco()
            )
                    : null;

            // The cart is assembled only after the pre-order and checkout exist, since both are
            // passed into it together with the mapped items.
            novoPedidoCarrinho = NovoPedidoCarrinho.from(
                    request.getCarrinho().getId(),
                    prePedido,
                    checkout,
                    request.getCarrinho().getItems().map(new CustomSet.T<NovoPedidoCarrinhoItemRequest, NovoPedidoCarrinhoItem>() {
                        @Override
                        public NovoPedidoCarrinhoItem transform(final NovoPedidoCarrinhoItemRequest novoPedidoCarrinhoItemRequest) {
                            return NovoPedidoCarrinhoItem.from(novoPedidoCarrinhoItemRequest.getId(),
                                    novoPedidoCarrinhoItemRequest.getUnidade(),
                                    novoPedidoCarrinhoItemRequest.getQuantidade(),
                                    novoPedidoCarrinhoItemRequest.getPercentualDesconto(),
                                    novoPedidoCarrinhoItemRequest.getValorDesconto(),
                                    novoPedidoCarrinhoItemRequest.getControle(),
                                    novoPedidoCarrinhoItemRequest.getValoresProjeto() != null ? novoPedidoCarrinhoItemRequest.getValoresProjeto().map(new CustomSet.T<NovoPedidoProdutoProjetoValor, NovoPedidoProdutoProjetoValor>() {
                                        // Identity mapping: each project value passes through
                                        // unchanged into the set that map returns.
                                        @Override
                                        public NovoPedidoProdutoProjetoValor transform(final NovoPedidoProdutoProjetoValor valorProjeto) {
                                            return valorProjeto;
                                        }
                                    }) : null);
                        }
                    }));

        }

        // The third argument is always null; the order id combines the portal, the request id and
        // the caller's profile type.
        return NovoPedidoContexto.from(
                NovoPedidoID.from(portalID, request.getId(), auth.getPerfil().getType()),
                novoPedidoCarrinho,
                null);
    }

    /**
     * Builds the configuration command entirely from the authenticated session; the request body
     * is not read.
     */
    @Override
    public void getConfiguracao(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalID portalID = auth.getPortalID().toIdentifier();

            final GetListaNovoPedidoCommand command = GetListaNovoPedidoCommand.with(portalID, auth.getPerfil().getType(), auth.getUsuarioID().toIdentifier());
            final ConfiguracaoNovoPedidoRefazerOutput response = getConfiguracaoNovoPedidoRefazerUseCase.execute(command);
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }
}
