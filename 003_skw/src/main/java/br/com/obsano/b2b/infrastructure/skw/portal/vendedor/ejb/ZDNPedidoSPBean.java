/*
 * Serves the seller portal's order endpoints. Each public method checks authentication, takes the
 * portal from PortalAuthenticacao.getCurrent(), reads the JSON body or query parameters, runs one
 * use case and writes its output with ProviderHelper.buildResponse on the same context. The use
 * cases come from PedidoUseCaseConfig once, when a bean instance initializes its fields. Each
 * method catches any exception thrown in that sequence and passes it to
 * ProviderHelper.exceptionHandler, so none throws to its caller. Only getConfiguracao also
 * requires the VENDEDOR profile, and getRegistros and getDetalhe share requestToTabelaContexto to
 * build a GetMeusPedidosCommand from the table request.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vendedor.ejb;

import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetDadosDetalheMeusPedidoByIdUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetDadosMeusPedidosUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetMeusPedidosCommand;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetResumoPedidoCommand;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetResumoPedidoUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.NovoPedidoDadosPageOutput;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.PedidoDetalheDadosOutput;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.PedidoResumoOutput;
import br.com.obsano.b2b.application.portal.retrieve.get.vendedor.pedidos.configuracao.GetConfiguracaoPedidoUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.vendedor.pedidos.configuracao.VendedorPedidoConfiguracaoOutput;
import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaFiltroCampoValorContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaOrdenacaoContexto;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalLicense;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.PedidoUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.models.GetMeusPedidosRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroArgumentoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroFiltroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.vendedor.models.GetResumoPedido;

import java.math.BigDecimal;

import javax.ejb.SessionBean;

public class ZDNPedidoSPBean extends
		BaseSPBean implements SessionBean, PedidoProvider {

	private static final long serialVersionUID = 1L;

	/**
	 * These are resolved when the bean instance is built, so every call on that instance reuses
	 * the same use case objects.
	 */
	private GetConfiguracaoPedidoUseCase getConfiguracaoPedidoUseCase = PedidoUseCaseConfig.getConfiguracaoPedidoUseCase();
	private GetResumoPedidoUseCase getResumoPedidoUseCase = PedidoUseCaseConfig.getResumoPedidoUseCase();
	private GetDadosMeusPedidosUseCase getDadosMeusPedidoUseCase = PedidoUseCaseConfig.getDadosPedidoUseCase();
	private GetDadosDetalheMeusPedidoByIdUseCase getDadosDetalheMeusPedidoByIdUseCase = PedidoUseCaseConfig.getDadosDetalheMeusPedidosUSeCase();

	@Override
	public void getConfiguracao(final ServiceContext ctx) {
		try {
			ProviderHelper.checkAuthentication(ctx);
			// This runs after the authentication check, and of the four endpoints only this one
			// also checks the caller's profile.
			ProviderHelper.checkPerfil(PerfilType.VENDEDOR);

			final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
			// The portal is taken from the current authentication, never from the request.
			final PortalID portalID = auth.getPortalID().toIdentifier();

			final VendedorPedidoConfiguracaoOutput response =
					this.getConfiguracaoPedidoUseCase.execute(portalID);

			ProviderHelper.buildResponse(ctx, response);
		} catch (final Exception e) {
			// This catches failures from every step above, including the authentication and
			// profile checks, and hands them to the shared handler instead of rethrowing.
			ProviderHelper.exceptionHandler(ctx, e);
		}
	}

	@Override
	public void getResumo(final ServiceContext ctx) {
		try {
			ProviderHelper.checkAuthentication(ctx);

			final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
			final PortalID portalID = auth.getPortalID().toIdentifier();
			// The body carries only the row index; the portal still comes from the authentication.
			final GetResumoPedido request = ProviderHelper.getRequestBodyAs(ctx, GetResumoPedido.class);

			final PedidoResumoOutput response =
					this.getResumoPedidoUseCase
							.execute(GetResumoPedidoCommand.with(portalID, request.getIndice()));

			ProviderHelper.buildResponse(ctx, response);
		} catch (final Exception e) {
			ProviderHelper.exceptionHandler(ctx, e);
		}
	}

	@Override
	public void getRegistros(final ServiceContext ctx) {
		try {
			ProviderHelper.checkAuthentication(ctx);
			final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
			final PortalID portalID = auth.getPortalID().toIdentifier();
			final GetMeusPedidosRequest request = ProviderHelper.getRequestBodyAs(ctx, GetMeusPedidosRequest.class);
			// Table, form and filter IDs from the body are all paired with the user's own portal
			// inside requestToTabelaContexto.
			final GetMeusPedidosCommand getTabelaRegistroCommand = requestToTabelaContexto(auth.getUsuarioID().toIdentifier(), request);

			// Paging comes from query parameters, not the body. intValue drops any fraction, so
			// page=2.9 becomes 2, and a value outside int range keeps only its low 32 bits.
			final BigDecimal page = ctx.getParameterAsBigDecimal("page");
			final BigDecimal size = ctx.getParameterAsBigDecimal("size");

			final NovoPedidoDadosPageOutput response = this.getDadosMeusPedidoUseCase.execute(getTabelaRegistroCommand, page.intValue(), size.intValue());

			ProviderHelper.buildResponse(ctx, response);
		} catch (final Exception e) {
			ProviderHelper.exceptionHandler(ctx, e);
		}
	}

	/**
	 * Converts the body into a command. Each ID is paired with the user's portal, filters become
	 * field/value contexts keyed by the form, arguments become key/value contexts, and the column
	 * list is mapped element by element. The ordering is included only when the request has one,
	 * otherwise it is null.
	 */
	private GetMeusPedidosCommand requestToTabelaContexto(final PortalUsuarioID usuarioID, final GetMeusPedidosRequest request) {
		final TabelaID id = TabelaID.from(usuarioID.getPortalID(), request.getTabelaID());
		// With no form in the body, formularioID stays null, and each filter below is still built
		// with FormularioCampoID.from(null, id).
		final FormularioID formularioID = request.getFormularioID() != null ? FormularioID.from(usuarioID.getPortalID(), request.getFormularioID()) : null;
		final GetMeusPedidosCommand tabelaContexto = GetMeusPedidosCommand.from(
				id,
				request.getBusca(),
				request.getFiltros().map(new CustomSet.T<GetTabelaRegistroFiltroRequest, TabelaFiltroCampoValorContexto>() {
					@Override
					public TabelaFiltroCampoValorContexto transform(final GetTabelaRegistroFiltroRequest filtroRequest) {
						return TabelaFiltroCampoValorContexto.with(FormularioCampoID.from(formularioID, filtroRequest.getId()), filtroRequest.getValor());
					}
				}),
				request.getArgumentos().map(new CustomSet.T<GetTabelaRegistroArgumentoRequest, TabelaArgumentoContexto>() {
					@Override
					public TabelaArgumentoContexto transform(final GetTabelaRegistroArgumentoRequest getTabelaRegistroArgumentoRequest) {
						return TabelaArgumentoContexto.from(getTabelaRegistroArgumentoRequest.getChave(), getTabelaRegistroArgumentoRequest.getValor());
					}
				}),
				request.getOnlyCamposIDs().map(new CustomSet.T<String, String>() {
					@Override
					public String transform(final String id) {
						return id;
					}
				}),
				request.getOrdenacao() != null ? TabelaOrdenacaoContexto.from(request.getOrdenacao().getId(), request.getOrdenacao().getDirection()) : null,
				request.isPaginado(),
				request.getNovoPedidoID(),
				request.getWidgetID(),
				usuarioID
		);
		return tabelaContexto;
	}

	@Override
	public void getDetalhe(final ServiceContext ctx) {
		try {
			ProviderHelper.checkAuthentication(ctx);

			final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
			PortalID portalID = null;

			// When the current authentication reports the caller as authenticated, the portal
			// comes from it; otherwise it comes from the current license.
			if (auth.isAuthenticated()) {
				portalID = auth.getPortalID().toIdentifier();
			} else {
				final PortalLicense license = PortalLicense.getCurrent();
				portalID = license.getPortalID().toIdentifier();
			}

			final GetMeusPedidosRequest request = ProviderHelper.getRequestBodyAs(ctx, GetMeusPedidosRequest.class);
			// This uses the same conversion as getRegistros, but no page or size parameter is read
			// for the detail lookup.
			final GetMeusPedidosCommand getTabelaRegistroCommand = requestToTabelaContexto(auth.getUsuarioID().toIdentifier(), request);

			final PedidoDetalheDadosOutput response = this.getDadosDetalheMeusPedidoByIdUseCase.execute(getTabelaRegistroCommand);

			ProviderHelper.buildResponse(ctx, response);
		} catch (final Exception e) {
			ProviderHelper.exceptionHandler(ctx, e);
		}
	}

}
