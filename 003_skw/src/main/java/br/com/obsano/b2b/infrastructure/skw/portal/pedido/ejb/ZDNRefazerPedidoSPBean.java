/*
 * Serves three authenticated portal endpoints for redoing an earlier order: reading the source
 * order, reading the redo configuration and saving the redone order. Each endpoint checks
 * authentication and reads the current PortalAuthenticacao. Where it needs input it parses the
 * request body through ProviderHelper into a request model. It then builds a command, hands it to
 * one of the three use cases held in fields, and writes the output back with
 * ProviderHelper.buildResponse. Exceptions raised along the way go to
 * ProviderHelper.exceptionHandler instead of propagating. The save path also maps the request cart
 * into a NovoPedidoContexto through requestToNovoPedidoContexto.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.ejb;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.novopedido.refazer.retrive.config.ConfiguracaoNovoPedidoRefazerOutput;
import br.com.obsano.b2b.application.novopedido.retrive.get.GetListaNovoPedidoCommand;
import br.com.obsano.b2b.application.pedido.retrive.produto.outputs.RefazerPedidoOutput;
import br.com.obsano.b2b.application.pedido.retrive.refazer.config.GetConfiguracaoRefazerPedidoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.refazer.create.CreateRefazerPedidoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.refazer.create.RefazerPedidoCommand;
import br.com.obsano.b2b.application.pedido.retrive.refazer.get.GetPedidoOrigemCommand;
import br.com.obsano.b2b.application.pedido.retrive.refazer.get.GetRefazerPedidoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.save.QuebraPedidoOutput;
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
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.RefazerPedidoUseCase;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.NovoPedidoCarrinhoItemRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.refazer.models.GetPedidoOrigemRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.refazer.models.RefazerPedidoRequest;

import javax.ejb.SessionBean;

/**
 * The bean keeps no per-call data in fields. Each call reads the user, portal and profile from
 * PortalAuthenticacao.getCurrent() after the authentication check.
 */
public class ZDNRefazerPedidoSPBean extends BaseSPBean implements SessionBean, RefazerPedidoProvider {
    /**
     * The three use cases come from static getters on RefazerPedidoUseCase when the bean is
     * constructed. Every call handled by this instance reuses them.
     */
    private GetRefazerPedidoUseCase refazerPedidoUseCase = RefazerPedidoUseCase.getRefazerPedidoUseCase();
    private CreateRefazerPedidoUseCase createRefazerPedidoUseCase = RefazerPedidoUseCase.getCreateRefazerPedidoUseCase();
    private GetConfiguracaoRefazerPedidoUseCase configuracaoRefazerPedidoUseCase = RefazerPedidoUseCase.getConfiguracaoNovoPedidoRefazerUseCase();

    @Override
    public void getPedidoOrigem(ServiceContext ctx) {
        // hnd starts as null so the finally block can close what was opened. Here the session is
        // opened before the authentication check, so it already exists when that check fails.
        JapeSession.SessionHandle hnd = null;

        try {
            hnd = JapeSession.open();
            // Authentication is checked before getCurrent() is read. If the check throws, control
            // jumps to the catch block and no use case runs.
            ProviderHelper.checkAuthentication(ctx);

            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            // Only the user identifier is taken from the session for this lookup. Neither portal
            // nor profile is passed to this command.
            PortalUsuarioID usuarioID = auth.getUsuarioID().toIdentifier();

            GetPedidoOrigemRequest request = ProviderHelper.getRequestBodyAs(ctx, GetPedidoOrigemRequest.class);

            // The command pairs the caller with the order id from the body. For example, user U
            // asking for order 123 gives GetPedidoOrigemCommand.from(U, 123).
            GetPedidoOrigemCommand command = GetPedidoOrigemCommand.from(usuarioID, request.getId());

            RefazerPedidoOutput response = this.refazerPedidoUseCase.execute(command);
            // The response is written here only on success. On failure the catch block answers
            // through exceptionHandler instead.
            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            // The session is closed whether the use case succeeded or threw.
            JapeSession.close(hnd);
        }
    }

    @Override
    public void salvar(ServiceContext ctx) {
        // Unlike getPedidoOrigem, authentication runs before the session opens. If the check
        // fails, hnd is still null when the finally block closes it.
        JapeSession.SessionHandle hnd = null;

        try {
            ProviderHelper.checkAuthentication(ctx);
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            // portalID is final because the anonymous TXBlock below reads it, as it does ctx and
            // auth.
            final PortalID portalID = auth.getPortalID().toIdentifier();
            hnd = JapeSession.open();

            // Body parsing, context mapping, the create use case and response building all run
            // inside this one execWithTX block of the open session.
            hnd.execWithTX(new JapeSession.TXBlock() {
                @Override
                public void doWithTx() throws Exception {
                    RefazerPedidoRequest request = ProviderHelper.getRequestBodyAs(ctx, RefazerPedidoRequest.class);

                    // The context uses the portal of the logged-in user, not one from the body.
                    // The source order id travels separately in the same command.
                    RefazerPedidoCommand command = RefazerPedidoCommand.from(requestToNovoPedidoContexto(portalID, request, auth), request.getIdPedidoOrigem());

                    QuebraPedidoOutput response = createRefazerPedidoUseCase.execute(command);
                    ProviderHelper.buildResponse(ctx, response);
                }
            });
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    @Override
    public void getConfiguracao(ServiceContext ctx) {
        // No JapeSession is opened here, so the configuration use case runs without a session
        // handle from this bean.
        try {
            ProviderHelper.checkAuthentication(ctx);
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = auth.getPortalID().toIdentifier();

            // Portal, profile type and user id all come from the authenticated session. The
            // request body is never read.
            GetListaNovoPedidoCommand command = GetListaNovoPedidoCommand.with(portalID, auth.getPerfil().getType(), auth.getUsuarioID().toIdentifier());

            ConfiguracaoNovoPedidoRefazerOutput response = configuracaoRefazerPedidoUseCase.execute(command);

            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * Maps the request into a domain NovoPedidoContexto. A missing cart gives a null cart, and a
     * missing pre-order or checkout section gives null for that part. Form ids are scoped by the
     * caller's portalID. Example: a cart with checkout formularioID 7 and no prePedido yields
     * prePedido null and checkout fields keyed by FormularioID.from(portalID, 7).
     */
    private NovoPedidoContexto requestToNovoPedidoContexto(PortalID portalID, RefazerPedidoRequest request, PortalAuthenticacao auth) {
        NovoPedidoCarrinho novoPedidoCarrinho = null;

        if (request.getCarrinho() != null) {
            // This id is computed before the pre-order so the field mapper below can capture it as
            // a final variable. It is null when the pre-order or its form id is absent. In the
            // second case each field id below is built from a null form.
            final FormularioID formularioPrePedidoID = (request.getCarrinho().getPrePedido() != null && request.getCarrinho().getPrePedido().getFormularioID() != null) ? FormularioID.from(portalID, request.getCarrinho().getPrePedido().getFormularioID()) : null;

            final NovoPedidoCarrinhoPrePedido prePedido = (request.getCarrinho().getPrePedido() != null) ?
                    NovoPedidoCarrinhoPrePedido.from(
                            formularioPrePedidoID,
                            request.getCarrinho().getPrePedido().getDados()
                                    .map(new CustomSet.T<CreateFormularioRegistroRequest.FormularioCampoValorRequest, NovoPedidoFormularioCampoValor>() {
                                        @Override
                                        public NovoPedidoFormularioCampoValor transform(CreateFormularioRegistroRequest.FormularioCampoValorRequest campoValorRequest) {
                                            // Each submitted field becomes a value keyed by
                                            // FormularioCampoID, built from the pre-order form and
                                            // the field code, and carries the value as sent.
                                            return NovoPedidoFormularioCampoValor.with(FormularioCampoID.from(formularioPrePedidoID, campoValorRequest.getCampo()), campoValorRequest.getValor());
                                        }
                                    })) : null;

            final FormularioID formularioCheckoutID = (request.getCarrinho().getCheckout() != null && request.getCarrinho().getCheckout().getFormularioID() != null) ? FormularioID.from(portalID, request.getCarrinho().getCheckout().getFormularioID()) : null;

            final NovoPedidoCarrinhoCheckout checkout = (request.getCarrinho().getCheckout() != null) ?
                    NovoPedidoCarrinhoCheckout.from(
                            request.getCarrinho().getCheckout().getTipoNegociacaoID(),
                            null,
                            request.getCarrinho().getCheckout().getEnderecoID(),
                            formularioCheckoutID,
                            request.getCarrinho().getCheckout().getDados()
                                    .map(new CustomSet.T<CreateFormularioRegistroRequest.FormularioCampoValorRequest, NovoPedidoFormularioCampoValor>() {
                                        @Override
                                        public NovoPedidoFormularioCampoValor transform(CreateFormularioRegistroRequest.FormularioCampoValorRequest campoValorRequest) {
                                            // Checkout fields are keyed against the checkout form
                                            // id computed above, not the pre-order one.
                                            return NovoPedidoFormularioCampoValor.with(FormularioCampoID.from(formularioCheckoutID, campoValorRequest.getCampo()), campoValorRequest.getValor());
                                        }
                                    }),
                            request.getCarrinho().getCheckout().getDesconto(),
                            request.getCarrinho().getCheckout().getEndereco()
                    ) : null;

            // Items are mapped one by one. Each keeps the id, unit, quantity, discount percentage,
            // discount value and control values from the request.
            novoPedidoCarrinho = NovoPedidoCarrinho.from(
                    request.getCarrinho().getId(),
                    prePedido,
                    checkout,
                    request.getCarrinho().getItems().map(new CustomSet.T<NovoPedidoCarrinhoItemRequest, NovoPedidoCarrinhoItem>() {
                        @Override
                        public NovoPedidoCarrinhoItem transform(NovoPedidoCarrinhoItemRequest novoPedidoCarrinhoItemRequest) {
                            return NovoPedidoCarrinhoItem.from(
                                    novoPedidoCarrinhoItemRequest.getId(),
                                    novoPedidoCarrinhoItemRequest.getUnidade(),
                                    novoPedidoCarrinhoItemRequest.getQuantidade(),
                                    novoPedidoCarrinhoItemRequest.getPercentualDesconto(),
                                    novoPedidoCarrinhoItemRequest.getValorDesconto(),
                                    novoPedidoCarrinhoItemRequest.getControle(),
                                    (novoPedidoCarrinhoItemRequest.getValoresProjeto() != null) ?
                                            novoPedidoCarrinhoItemRequest.getValoresProjeto().map(new CustomSet.T<NovoPedidoProdutoProjetoValor, NovoPedidoProdutoProjetoValor>() {
                                                @Override
                                                public NovoPedidoProdutoProjetoValor transform(NovoPedidoProdutoProjetoValor projetoValor) {
                                                    return projetoValor;
                                                }
                                            }) : null
                            );
                        }
                    })
            );
        }

        // The order id combines the portal, the request id and the caller's profile type. The
        // context is built even when the cart is null.
        NovoPedidoContexto contexto = NovoPedidoContexto.from(
                NovoPedidoID.from(portalID, request.getId(), auth.getPerfil().getType()),
                novoPedidoCarrinho,
                auth.getUsuarioID().toIdentifier()
        );

        // Contact and seller ids are optional on the session and become null when absent. For
        // example, a session with a VendedorID but no ContatoID sets only currentVendedorID.
        contexto.setCurrentContatoID((auth.getContatoID() != null) ? auth.getContatoID().toIdentifier() : null);
        contexto.setCurrentVendedorID((auth.getVendedorID() != null) ? auth.getVendedorID().toIdentifier() : null);

        return contexto;
    }
}
