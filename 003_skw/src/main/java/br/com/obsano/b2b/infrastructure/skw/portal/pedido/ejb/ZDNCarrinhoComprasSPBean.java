/*
 * Serves shopping-cart requests through two entry points. getCarrinho reads the request body,
 * builds a NovoPedidoID from the authenticated portal, the profile type and the body's id, runs
 * GetCarrinhoUseCase and writes its CarrinhoOutput to the context. evento maps an event request to
 * a CarrinhoComprasEvento through the private requestTo helpers, then runs the update use case
 * inside a transaction block. Both open a JapeSession first, check authentication before reading
 * PortalAuthenticacao.getCurrent(), pass any exception to ProviderHelper.exceptionHandler and
 * close the session in finally. The two use cases are fetched once in the constructor and shared
 * by every call on the instance.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.ejb;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.util.JapeSessionContext;
import br.com.sankhya.modelcore.auth.AuthenticationInfo;
import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.pedido.retrive.carrinho.get.GetCarrinhoCommand;
import br.com.obsano.b2b.application.pedido.retrive.carrinho.get.GetCarrinhoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.carrinho.outputs.CarrinhoOutput;
import br.com.obsano.b2b.application.pedido.retrive.carrinho.update.UpdateCarrinhoEventoCommand;
import br.com.obsano.b2b.application.pedido.retrive.carrinho.update.UpdateCarrinhoUseCaseByEvento;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasEvento;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasEventoAlteracao;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasFormaPagamentoEvento;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasFormularioEvento;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasItemEvento;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.types.CarrinhoComprasNovoEnvento;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.CarrinhoUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.GetNovoPedidoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.models.CarrinhoComprasEventoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.models.CarrinhoComprasFormularioEventoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.models.CarrinhoComprasItemEventoRequest;

import javax.ejb.SessionBean;

public class ZDNCarrinhoComprasSPBean extends BaseSPBean implements SessionBean, CarrinhoComprasProvider {

    /**
     * Set once in the constructor from CarrinhoUseCaseConfig; getCarrinho is its only user.
     */
    private GetCarrinhoUseCase getCarrinhoUseCase;

    /**
     * Set once in the constructor; used only inside the transaction block of evento.
     */
    private UpdateCarrinhoUseCaseByEvento updateCarrinhoUseCaseByEvento;

    /**
     * Resolves both use cases eagerly, so every method finds its field already set.
     */
    public ZDNCarrinhoComprasSPBean() {
        this.getCarrinhoUseCase = CarrinhoUseCaseConfig.getCarrinhoUseCase();
        this.updateCarrinhoUseCaseByEvento = CarrinhoUseCaseConfig.getUpdateCarrinhoUseCaseByEvento();
    }

    @Override
    public void getCarrinho(ServiceContext ctx) {
        // Declared outside the try so the finally block can reach it; it stays null if open()
        // throws.
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            // Runs before any read of PortalAuthenticacao.getCurrent(); keep this order if the
            // body is changed.
            ProviderHelper.checkAuthentication(ctx);
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = auth.getPortalID().toIdentifier();
            GetNovoPedidoRequest request = ProviderHelper.getRequestBodyAs(ctx, GetNovoPedidoRequest.class);
            // The order key mixes the caller's portal and profile type with the id from the body,
            // so the client sends only the id; the user id from the session goes along as a
            // separate argument.
            GetCarrinhoCommand getCarrinhoCommand = GetCarrinhoCommand.with(
                    NovoPedidoID.from(
                            portalID,
                            request.getId(),
                            auth.getPerfil().getType()
                    ),
                    auth.getUsuarioID().toIdentifier()
            );
            final CarrinhoOutput response = this.getCarrinhoUseCase.execute(getCarrinhoCommand);
            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            // Runs whether the try completed or threw.
            JapeSession.close(hnd);
        }
    }

    @Override
    public void evento(final ServiceContext ctx) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            ProviderHelper.checkAuthentication(ctx);
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = auth.getPortalID().toIdentifier();
            final CarrinhoComprasEventoRequest request = ProviderHelper.getRequestBodyAs(ctx, CarrinhoComprasEventoRequest.class);
            // The request is converted to a domain event before any transaction is opened, so a
            // mapping error fails without starting one.
            final UpdateCarrinhoEventoCommand command = UpdateCarrinhoEventoCommand.with(this.requestToEvento(portalID, auth.getPerfil().getType(), request), auth.getUsuarioID().toIdentifier());
            // Stores the current AuthenticationInfo under the key "authInfo" before the
            // transaction begins; moving it after execWithTX would leave it unset while the update
            // runs.
            JapeSessionContext.putProperty("authInfo", AuthenticationInfo.getCurrent());
            // The update and the response building share one transaction block, so the response is
            // written only after execute returns without throwing.
            hnd.execWithTX(new JapeSession.TXBlock() {
                @Override
                public void doWithTx() throws Exception {
                    // Uses ZDNCarrinhoComprasSPBean.this because inside the anonymous TXBlock a
                    // bare this would refer to the block.
                    final CarrinhoOutput response = ZDNCarrinhoComprasSPBean.this.updateCarrinhoUseCaseByEvento.execute(command);
                    ProviderHelper.buildResponse(ctx, response);
                }
            });
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Picks at most one change from the request, checked in the fixed order novo, formulario,
     * item, formaPagamento; for example, a body with both item and formaPagamento yields only the
     * item change. When none is present, alteracao stays null and the event carries only the id,
     * the order key and getEvento().
     */
    private CarrinhoComprasEvento requestToEvento(final PortalID portalID, final PerfilType perfil, final CarrinhoComprasEventoRequest request) {
        CarrinhoComprasEventoAlteracao alteracao = null;
        if (request.getNovo() != null) {
            CarrinhoComprasFormularioEvento formulario = this.requestToFormularioRegistroID(portalID, request.getNovo().getFormulario());
            CarrinhoComprasItemEvento item = this.requestToItem(request.getNovo().getItem());
            // Inside novo, formulario may come back null when absent and formaPagamento becomes
            // null when absent, while item is always passed to requestToItem.
            CarrinhoComprasNovoEnvento novo = CarrinhoComprasNovoEnvento.with(formulario, item, request.getNovo().getFormaPagamento() != null ? CarrinhoComprasFormaPagamentoEvento.with(request.getNovo().getFormaPagamento().getId()) : null);
            alteracao = novo;
        } else if (request.getFormulario() != null) {
            CarrinhoComprasFormularioEvento formulario = this.requestToFormularioRegistroID(portalID, request.getFormulario());
            alteracao = formulario;
        } else if (request.getItem() != null) {
            alteracao = this.requestToItem(request.getItem());
        } else if (request.getFormaPagamento() != null) {
            alteracao = CarrinhoComprasFormaPagamentoEvento.with(request.getFormaPagamento().getId());
        }
        // The order key comes from getNovoPedidoID(), not getId(); getId() is passed separately as
        // the event's first argument.
        return CarrinhoComprasEvento.with(
                request.getId(),
                NovoPedidoID.from(portalID, request.getNovoPedidoID(), perfil),
                request.getEvento(),
                alteracao
        );
    }

    /**
     * Returns null for a null request so callers can pass an optional form section; otherwise
     * scopes the FormularioID to the caller's portal and pairs it with the registro id.
     */
    private CarrinhoComprasFormularioEvento requestToFormularioRegistroID(final PortalID portalID, final CarrinhoComprasFormularioEventoRequest request) {
        if (request == null) {
            return null;
        }
        final FormularioID formularioID = FormularioID.from(portalID, request.getFormularioID());
        return CarrinhoComprasFormularioEvento.with(
                FormularioRegistroID.from(formularioID, request.getRegistroID())
        );
    }

    /**
     * Copies the eight item fields in order into CarrinhoComprasItemEvento; the request must be
     * non-null because its getters are called directly.
     */
    private CarrinhoComprasItemEvento requestToItem(final CarrinhoComprasItemEventoRequest request) {
        return CarrinhoComprasItemEvento.with(
                request.getId(),
                request.getUnidade(),
                request.getQuantidade(),
                request.getValorPercentual(),
                request.getValorDesconto(),
                request.getControle(),
                request.getPrecoUnitario(),
                request.getPrecoTotal()
        );
    }
}
