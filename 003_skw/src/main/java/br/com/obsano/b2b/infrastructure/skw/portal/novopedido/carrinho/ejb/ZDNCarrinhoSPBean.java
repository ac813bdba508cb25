/*
 * Exposes the portal's cart operations as a session bean over ServiceContext requests. Each method
 * opens a JapeSession, checks authentication, takes portal and profile from the current
 * PortalAuthenticacao, reads the body as a CreateCarrinhoRequest and builds a NovoPedidoID from
 * them. loadCart passes that ID to the load use case. saveEvents, inside a transaction, assembles
 * a CreateCarrinhoCommand from the optional pre-order and checkout forms and the item events, then
 * runs the create use case. Errors are reported through ProviderHelper.exceptionHandler instead of
 * being rethrown, and the session is closed in finally either way.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.ejb;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.formulario.registro.create.CreateFormularioRegistroCarrinhoUseCase;
import br.com.obsano.b2b.application.formulario.registro.create.CreateFormularioRegistroCommand;
import br.com.obsano.b2b.application.novopedido.carrinho.CreateCarrinhoCommand;
import br.com.obsano.b2b.application.novopedido.carrinho.CreateCarrinhoOutput;
import br.com.obsano.b2b.application.novopedido.carrinho.CreateCarrinhoUseCase;
import br.com.obsano.b2b.application.novopedido.carrinho.CreateEventItemCarrinhoCommand;
import br.com.obsano.b2b.application.novopedido.carrinho.LoadCarrinhoOutput;
import br.com.obsano.b2b.application.novopedido.carrinho.LoadCarrinhoUseCase;
import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.CarrinhoUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.FormularioUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.helper.FormularioRegistroHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.models.CarrinhoItemRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.models.CreateCarrinhoRequest;

import javax.ejb.SessionBean;

public class ZDNCarrinhoSPBean extends BaseSPBean implements SessionBean, CarrinhoProvider {

	private static final long serialVersionUID = 1L;
	
	private CreateCarrinhoUseCase createCarrinhoUseCase;
	private CreateFormularioRegistroCarrinhoUseCase createFormularioRegistroCarrinhoUseCase;
	private LoadCarrinhoUseCase loadCarrinhoUseCase;
	
	/**
	 * Builds the use cases once per bean instance, so every call on this instance shares them.
	 */
	public ZDNCarrinhoSPBean() {
		createCarrinhoUseCase = CarrinhoUseCaseConfig.createCarrinhoUseCase();
		createFormularioRegistroCarrinhoUseCase = FormularioUseCaseConfig.createFormularioRegistroCarrinhoUseCase();
		loadCarrinhoUseCase = CarrinhoUseCaseConfig.loadCarrinhoUseCase();
	}

	@Override
	public void loadCart(ServiceContext ctx) throws Exception {
		// The session is opened before the try, so a failure to open it propagates to the caller
		// instead of reaching exceptionHandler; once it is open, finally always closes it.
		JapeSession.SessionHandle hnd = null;
		
		hnd = JapeSession.open();
		
		try {
			// Runs first; if it throws, the catch hands the error to exceptionHandler and no use
			// case runs.
			ProviderHelper.checkAuthentication(ctx);
			
			PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
			PortalID portalID = auth.getPortalID().toIdentifier();
			PerfilType perfilType = auth.getPerfil().getType();
			
			CreateCarrinhoRequest request = ProviderHelper.getRequestBodyAs(ctx, CreateCarrinhoRequest.class);
			// Portal and profile come from the authenticated session and only the order code comes
			// from the body, so a request cannot name another portal's order.
			NovoPedidoID novoPedidoID = NovoPedidoID.from(portalID, request.getNovoPedido(), perfilType);

			LoadCarrinhoOutput response = loadCarrinhoUseCase.execute(novoPedidoID);
			
			// The result is written into ctx; the method itself returns nothing.
			ProviderHelper.buildResponse(ctx, response);
		} catch (Exception e) {
			// Not rethrown: exceptionHandler reports the error through ctx, so the declared throws
			// is reached only by opening or closing the session.
			ProviderHelper.exceptionHandler(ctx, e);
		} finally {
			JapeSession.close(hnd);
		}
	}

	@Override
	public void saveEvents(ServiceContext ctx) throws Exception {
		JapeSession.SessionHandle hnd = null;
		
		hnd = JapeSession.open();
		
		try {
			ProviderHelper.checkAuthentication(ctx);
			
			PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
			PortalID portalID = auth.getPortalID().toIdentifier();
			PerfilType perfilType = auth.getPerfil().getType();
			
			// Declared final so the anonymous TXBlock below can capture them.
			final CreateCarrinhoRequest request = ProviderHelper.getRequestBodyAs(ctx, CreateCarrinhoRequest.class);
			final NovoPedidoID novoPedidoID = NovoPedidoID.from(portalID, request.getNovoPedido(), perfilType);

			// Command building, the create use case and the response writing all run inside this
			// one transaction block; an exception thrown in the block leaves execWithTX and
			// reaches the outer catch.
			hnd.execWithTX(new JapeSession.TXBlock() {
				@Override
				public void doWithTx() throws Exception {
					// Stays null when the request carries no id, and that null is passed on
					// unchanged to CreateCarrinhoCommand.from.
					String carrinhoID = null;
					
					if (request.getId() != null) {
						carrinhoID = request.getId();
					}
					
					CreateFormularioRegistroCommand prePedidoCommand = null;
					
					// The pre-order form becomes a command only when both the prePedido block and
					// its formulario code are present; in every other case null is passed on.
					if (request.getPrePedido() != null ) {
						CreateFormularioRegistroRequest requestPrePedido = request.getPrePedido();
						
						if (requestPrePedido.getFormulario() != null) {
							// The form ID is scoped to the authenticated portal, not to any portal
							// named in the request.
							FormularioID formularioID = FormularioID.from(portalID, requestPrePedido.getFormulario());
							
							prePedidoCommand = CreateFormularioRegistroCommand.with(
									formularioID,
									FormularioRegistroHelper.requestToFormularioValor(formularioID, requestPrePedido)
							);
						}
					}
					
					CreateFormularioRegistroCommand checkoutCommand = null;
					
					// Same rule as the pre-order: both checkout and its formulario must be
					// present, otherwise the command stays null.
					if (request.getCheckout() != null ) {
						CreateFormularioRegistroRequest requestCheckout = request.getCheckout();
						
						if (requestCheckout.getFormulario() != null) {
							FormularioID formularioID = FormularioID.from(portalID, requestCheckout.getFormulario());
							
							checkoutCommand = CreateFormularioRegistroCommand.with(
									formularioID,
									FormularioRegistroHelper.requestToFormularioValor(formularioID, requestCheckout)
							);
						}
					}
					
					// Starts empty, so a request with null or empty items still yields a command
					// with an empty set rather than null.
					CustomSet<CreateEventItemCarrinhoCommand> eventsItemCarrinho = new CustomSet<>();

					if (request.getItens() != null && !request.getItens().isEmpty()) {
						for (CarrinhoItemRequest item : request.getItens()) {
							// Copies each request item field by field into one event command; the
							// argument order must match CreateEventItemCarrinhoCommand.with.
							CreateEventItemCarrinhoCommand eventItem = CreateEventItemCarrinhoCommand.with(
								item.getCodProd(),
								item.getUnidade(),
								item.getQuantidade(),
								item.getPercentualDesconto(),
								item.getValorDesconto(),
								item.getControle(),
								item.getPreco(),
								item.getTotal()
							);

							eventsItemCarrinho.add(eventItem);
						}
					}
					
					// isCloseCart is passed straight through as the last argument, alongside the
					// possibly null id and form commands.
					CreateCarrinhoCommand carrinhoCommand = CreateCarrinhoCommand.from(
							carrinhoID,
							portalID,
							novoPedidoID,
							request.getTipoNegociacaoID(), 
							prePedidoCommand,
							checkoutCommand, 
							eventsItemCarrinho,
							request.isCloseCart()
					);
					
					CreateCarrinhoOutput response = createCarrinhoUseCase.execute(carrinhoCommand);
					
					// Written inside the transaction block, so the response is set before
					// execWithTX returns.
					ProviderHelper.buildResponse(ctx, response);
				}
			});
		} catch (Exception e) {
			ProviderHelper.exceptionHandler(ctx, e);
		} finally {
			JapeSession.close(hnd);
		}
	}
}
