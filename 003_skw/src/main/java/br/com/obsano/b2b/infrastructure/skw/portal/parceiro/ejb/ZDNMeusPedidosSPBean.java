/*
 * Serves the partner's order pages: the page configuration, a single order summary chosen by an
 * index, and a page of order records. Every handler has the same shape: check authentication, read
 * the current PortalAuthenticacao, call a use case, write the output to the ServiceContext, and
 * pass any exception to ProviderHelper.exceptionHandler. The configuration and summary handlers
 * also require the PARCEIRO profile. The records path converts the JSON body into a
 * GetMeusPedidosCommand tied to the calling user. That command adds the new-order and widget IDs
 * to the usual search, filters, arguments, field list and ordering.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.parceiro.ejb;

import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetDadosMeusPedidosUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetMeusPedidosCommand;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetResumoPedidoCommand;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetResumoPedidoUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.NovoPedidoDadosPageOutput;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.PedidoResumoOutput;
import br.com.obsano.b2b.application.portal.retrieve.get.parceiro.meuspedidos.configuracao.GetConfiguracaoMeusPedidosUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.parceiro.meuspedidos.configuracao.ParceiroPedidoConfiguracaoOutput;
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
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.PortalUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.models.GetMeusPedidosRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.models.GetResumoMeuPedido;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroArgumentoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroFiltroRequest;

import java.math.BigDecimal;

import javax.ejb.SessionBean;

public class ZDNMeusPedidosSPBean extends BaseSPBean implements SessionBean, MeusPedidosProvider {

    private static final long serialVersionUID = 1L;

    /**
     * The three use cases are fetched from PortalUseCaseConfig once per bean instance, when it is
     * constructed.
     */
    private GetConfiguracaoMeusPedidosUseCase getConfiguracaoMeusPedidosUseCase = PortalUseCaseConfig.getConfiguracaoMeusPedidosUseCase();

    private GetResumoPedidoUseCase getResumoPedidoUseCase = PortalUseCaseConfig.getResumoMeuPedidoUseCase();

    private GetDadosMeusPedidosUseCase getDadosMeusPedidosUseCase = PortalUseCaseConfig.getDadosMeusPedidosUseCase();

    public ZDNMeusPedidosSPBean() {
    }

    @Override
    public void getConfiguracao(ServiceContext ctx) {
        try {
            // Both checks run before the current authentication is read and before the use case is
            // called.
            ProviderHelper.checkAuthentication(ctx);
            ProviderHelper.checkPerfil(PerfilType.PARCEIRO);

            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = auth.getPortalID().toIdentifier();

            ParceiroPedidoConfiguracaoOutput response = getConfiguracaoMeusPedidosUseCase.execute(portalID);
            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

  public void listFluxosPedido(ServiceContext ctx) {}

    @Override
    public void getResumo(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            ProviderHelper.checkPerfil(PerfilType.PARCEIRO);

            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = auth.getPortalID().toIdentifier();

            // The summary body carries only an index, which GetResumoPedidoCommand pairs with the
            // caller's portal.
            GetResumoMeuPedido request = ProviderHelper.getRequestBodyAs(ctx, GetResumoMeuPedido.class);
            PedidoResumoOutput response = getResumoPedidoUseCase.execute(GetResumoPedidoCommand.with(portalID, request.getIndice()));
            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    @Override
    public void getRegistros(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);

            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = auth.getPortalID().toIdentifier();

            GetMeusPedidosRequest request = ProviderHelper.getRequestBodyAs(ctx, GetMeusPedidosRequest.class);
            // Unlike the financial records path, this command is keyed by the user ID, whose
            // portal also scopes the table and form IDs.
            GetMeusPedidosCommand command = requestToTabelaContexto(auth.getUsuarioID().toIdentifier(), request);

            // Paging is read from query parameters, and intValue truncates fractions, so a size of
            // 10.5 becomes 10. A null parameter makes intValue throw, and the catch passes that to
            // exceptionHandler.
            BigDecimal page = ctx.getParameterAsBigDecimal("page");
            BigDecimal size = ctx.getParameterAsBigDecimal("size");

            NovoPedidoDadosPageOutput response = getDadosMeusPedidosUseCase.execute(command, page.intValue(), size.intValue());
            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * The table and form IDs take their portal from usuarioID, so the body supplies only IDs local
     * to the caller's portal.
     */
    private GetMeusPedidosCommand requestToTabelaContexto(PortalUsuarioID usuarioID, GetMeusPedidosRequest request) {
        TabelaID id = TabelaID.from(usuarioID.getPortalID(), request.getTabelaID());
        // A missing form ID leaves formularioID null, and the filter field IDs built in the
        // transform below then carry that null form.
        FormularioID formularioID = request.getFormularioID() != null ? FormularioID.from(usuarioID.getPortalID(), request.getFormularioID()) : null;

        // The arguments to from are positional and must keep this order: table, search text,
        // filters, arguments, field IDs, ordering (null when absent), paging flag, then the
        // new-order and widget IDs from the body, and finally the caller's user ID.
        GetMeusPedidosCommand tabelaContexto = GetMeusPedidosCommand
                .from(
                        id,
                        request.getBusca(),
                        request.getFiltros().map(new CustomSet.T<GetTabelaRegistroFiltroRequest, TabelaFiltroCampoValorContexto>() {
                            @Override
                            public TabelaFiltroCampoValorContexto transform(GetTabelaRegistroFiltroRequest filtroRequest) {
                                // Each filter becomes a field-value context whose field ID belongs
                                // to the request's form.
                                return TabelaFiltroCampoValorContexto.with(
                                        FormularioCampoID.from(formularioID, filtroRequest.getId()),
                                        filtroRequest.getValor()
                                );
                            }
                        }),
                        request.getArgumentos().map(new CustomSet.T<GetTabelaRegistroArgumentoRequest, TabelaArgumentoContexto>() {
                            @Override
                            public TabelaArgumentoContexto transform(GetTabelaRegistroArgumentoRequest getTabelaRegistroArgumentoRequest) {
                                // Each key/value argument maps one to one onto a
                                // TabelaArgumentoContexto.
                                return TabelaArgumentoContexto.from(
                                        getTabelaRegistroArgumentoRequest.getChave(),
                                        getTabelaRegistroArgumentoRequest.getValor()
                                );
                            }
                        }),
                        request.getOnlyCamposIDs().map(new CustomSet.T<String, String>() {
                            @Override
                            public String transform(String id) {
                                // An identity transform, used only to turn the requested field-ID
                                // collection into a plain set of strings.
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

}
