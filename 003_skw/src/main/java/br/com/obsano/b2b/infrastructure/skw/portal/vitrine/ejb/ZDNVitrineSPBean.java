/*
 * Answers the authenticated showcase calls declared in VitrineProvider: categories, products,
 * how-to-use content, the showcase itself, and the widgets of a novo pedido. Every method checks
 * authentication, takes the portal from PortalLicense.getCurrent(), runs one use case from
 * VitrineUseCaseConfig and writes the result with ProviderHelper.buildResponse. Any Exception
 * thrown along the way is passed to ProviderHelper.exceptionHandler. getProdutos and getWidgets
 * also parse a request body, but only getProdutos holds a JapeSession. requestToTabelaContexto
 * builds the table context exactly as the method of the same name in ZDNVitrinePublicaSPBean does.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine.ejb;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.categoria.retrive.get.ListaCategoriaOutput;
import br.com.obsano.b2b.application.novopedido.widget.retrive.config.GetWidgetsByNovoPedidoIdOutput;
import br.com.obsano.b2b.application.novopedido.widget.retrive.config.GetWidgetsByNovoPedidoIdUseCase;
import br.com.obsano.b2b.application.novopedido.widget.retrive.config.GetWidgetsNovoPedidoCommand;
import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.application.vitrine.publico.retrive.get.GetVitrineConfiguracaoUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.GetCategoriasVitrineUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.GetComoUtilizarPortalOutput;
import br.com.obsano.b2b.application.vitrine.retrive.get.GetProdutosVitrineCommand;
import br.com.obsano.b2b.application.vitrine.retrive.get.GetVitrineComoUtilizarPortalUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.GetVitrineProdutosUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.GetVitrineUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.TabelaDadosVitrineProdutoOutput;
import br.com.obsano.b2b.application.vitrine.retrive.get.VitrineOutput;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaFiltroCampoValorContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaOrdenacaoContexto;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalLicense;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.VitrineUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.GetNovoPedidoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroArgumentoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroFiltroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.models.GetProdutosVitrineRequest;

import java.math.BigDecimal;

import javax.ejb.SessionBean;

public class ZDNVitrineSPBean extends BaseSPBean implements SessionBean, VitrineProvider {

    private static final long serialVersionUID = 1L;

    /**
     * Use cases are fetched from VitrineUseCaseConfig once per instance and shared by all calls it
     * serves. Products use getVitrineProdutosUseCase, whose command and output types differ from
     * the public bean's.
     */
    private GetVitrineConfiguracaoUseCase getVitrineConfiguracaoUseCase = VitrineUseCaseConfig.getVitrineConfiguracaoUseCase();
    private GetCategoriasVitrineUseCase getCategoriasVitrineUseCase = VitrineUseCaseConfig.getCategoriasVitrineUseCase();
    private GetVitrineProdutosUseCase getVitrineProdutosUseCase = VitrineUseCaseConfig.getVitrineProdutosUseCase();
    private GetVitrineComoUtilizarPortalUseCase getVitrineComoUtilizarPortalUseCase = VitrineUseCaseConfig.getComoUtilizarPortalUseCase();
    private GetVitrineUseCase getVitrineUseCase = VitrineUseCaseConfig.getVitrineUseCase();
    private GetWidgetsByNovoPedidoIdUseCase getWidgetsByNovoPedidoIdUseCase = VitrineUseCaseConfig.getWidgetsByNovoPedidoIdUseCase();

    /**
     * Returns the category list of the licensed portal; the portal id is the use case's only
     * input.
     */
    @Override
    public void getCategorias(ServiceContext context) {
        try {
            // Authentication comes before the license lookup, so if it throws, no portal data is
            // read.
            ProviderHelper.checkAuthentication(context);

            PortalLicense license = PortalLicense.getCurrent();
            PortalID portalID = license.getPortalID().toIdentifier();

            ListaCategoriaOutput response = getCategoriasVitrineUseCase.execute(portalID);

            ProviderHelper.buildResponse(context, response);
        } catch (Exception e) {
            // Converts any Exception into the service's error response, so the method returns
            // normally either way.
            ProviderHelper.exceptionHandler(context, e);
        }
    }

    /**
     * Returns a page of products for the given table context, novo pedido, category and widget.
     * The flow is the same as the public bean's getProdutos, but it builds its command with
     * GetProdutosVitrineCommand.from.
     */
    @Override
    public void getProdutos(ServiceContext context) {
        JapeSession.SessionHandle hnd = null;
        try {
            // Opened before any other step so the whole call, including authentication and the use
            // case, runs inside one session; the finally block closes it.
            hnd = JapeSession.open();
            ProviderHelper.checkAuthentication(context);

            PortalLicense license = PortalLicense.getCurrent();
            PortalID portalID = license.getPortalID().toIdentifier();

            GetProdutosVitrineRequest request = ProviderHelper.getRequestBodyAs(context, GetProdutosVitrineRequest.class);

            // Both values come from request parameters. intValue truncates, so a size of 20.5
            // becomes 20. A parameter that comes back null makes intValue throw, and the call ends
            // in exceptionHandler.
            BigDecimal page = context.getParameterAsBigDecimal("page");
            BigDecimal size = context.getParameterAsBigDecimal("size");

            TabelaContexto tabelaContexto = requestToTabelaContexto(portalID, request.getContextoTabela());
            // The profile is fixed to PARCEIRO and the portal to the licensed one; only the raw id
            // comes from the body.
            NovoPedidoID novoPedidoID = NovoPedidoID.from(portalID, request.getNovoPedidoID(), PerfilType.PARCEIRO);

            GetProdutosVitrineCommand command = GetProdutosVitrineCommand.from(tabelaContexto, novoPedidoID, request.getCategoriaID(), request.getWidgetID());

            // The page window travels as separate arguments next to the command.
            TabelaDadosVitrineProdutoOutput response = getVitrineProdutosUseCase.execute(command, page.intValue(), size.intValue());

            ProviderHelper.buildResponse(context, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(context, e);
        } finally {
            // Always runs, after either buildResponse or exceptionHandler, so the session never
            // outlives the call.
            JapeSession.close(hnd);
        }
    }

    /**
     * Returns the how-to-use content for the licensed portal; there is no request body.
     */
    @Override
    public void getComoUtilizarPortal(ServiceContext context) {
        try {
            ProviderHelper.checkAuthentication(context);

            PortalLicense license = PortalLicense.getCurrent();
            PortalID portalID = license.getPortalID().toIdentifier();

            // The output is written as soon as the use case returns, with no transformation in
            // between.
            GetComoUtilizarPortalOutput response = getVitrineComoUtilizarPortalUseCase.execute(portalID);
            ProviderHelper.buildResponse(context, response);

        } catch (Exception e) {
            ProviderHelper.exceptionHandler(context, e);
        }
    }

    /**
     * Returns the showcase of the licensed portal; the portal id is the only input.
     */
    @Override
    public void getVitrine(ServiceContext context) {
        try {
            ProviderHelper.checkAuthentication(context);

            PortalLicense license = PortalLicense.getCurrent();
            PortalID portalID = license.getPortalID().toIdentifier();

            VitrineOutput response = getVitrineUseCase.execute(portalID);

            ProviderHelper.buildResponse(context, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(context, e);
        }
    }

    /**
     * Returns the widgets of one novo pedido. Unlike getProdutos, it parses a body without opening
     * a JapeSession.
     */
    @Override
    public void getWidgets(ServiceContext context) {
        try {
            ProviderHelper.checkAuthentication(context);

            PortalLicense license = PortalLicense.getCurrent();
            PortalID portalID = license.getPortalID().toIdentifier();

            // Only the id field of this body is used below.
            GetNovoPedidoRequest request = ProviderHelper.getRequestBodyAs(context, GetNovoPedidoRequest.class);

            // Scoped like in getProdutos: licensed portal plus the fixed PARCEIRO profile.
            NovoPedidoID novoPedidoID = NovoPedidoID.from(portalID, request.getId(), PerfilType.PARCEIRO);

            // The command is built from the novo pedido id alone; its second argument is always
            // null here.
            GetWidgetsByNovoPedidoIdOutput response = getWidgetsByNovoPedidoIdUseCase.execute(GetWidgetsNovoPedidoCommand.from(novoPedidoID, null));
            ProviderHelper.buildResponse(context, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(context, e);
        }
    }

    /**
     * Maps the request's table part to a TabelaContexto for portalID. Table and form ids are
     * scoped to the portal, and each filter becomes a form field id with its value. Each argument
     * becomes a key/value context, the selected field ids are copied, ordering is built only when
     * present, and the paging flag is passed through.
     */
    private TabelaContexto requestToTabelaContexto(PortalID portalID, GetTabelaRegistroRequest request) {
        TabelaID id = TabelaID.from(portalID, request.getTabelaID());
        // A request without a form id yields null here, and every filter's field id below is then
        // built from that null.
        FormularioID formularioID = request.getFormularioID() != null ? FormularioID.from(portalID, request.getFormularioID()) : null;

        // Positional order matters: id, search text, filters, arguments, selected field ids,
        // ordering, paging flag.
        TabelaContexto tabelaContexto = TabelaContexto.from(
                id,
                request.getBusca(),
                request.getFiltros().map(
                        new CustomSet.T<GetTabelaRegistroFiltroRequest, TabelaFiltroCampoValorContexto>() {
                            @Override
                            public TabelaFiltroCampoValorContexto transform(GetTabelaRegistroFiltroRequest filtroRequest) {
                                // The filter value is kept unchanged; only its id is re-scoped
                                // under formularioID.
                                return TabelaFiltroCampoValorContexto.with(
                                        FormularioCampoID.from(formularioID, filtroRequest.getId()),
                                        filtroRequest.getValor()
                                );
                            }
                        }),
                request.getArgumentos().map(new CustomSet.T<GetTabelaRegistroArgumentoRequest, TabelaArgumentoContexto>() {
                    @Override
                    public TabelaArgumentoContexto transform(GetTabelaRegistroArgumentoRequest getTabelaRegistroArgumentoRequest) {
                        // Arguments are copied key for value and, unlike filters, are not scoped
                        // to the form.
                        return TabelaArgumentoContexto.from(
                                getTabelaRegistroArgumentoRequest.getChave(),
                                getTabelaRegistroArgumentoRequest.getValor());
                    }
                }),
                request.getOnlyCamposIDs().map(new CustomSet.T<String, String>() {
                    @Override
                    public String transform(String id) {
                        // Returns each field-id string unchanged, so the mapped set holds the same
                        // ids as the request.
                        return id;
                    }
                }),
                request.getOrdenacao() != null ?
                        TabelaOrdenacaoContexto.from(
                                request.getOrdenacao().getId(),
                                request.getOrdenacao().getDirection()
                        ) : null,
                request.isPaginado()
        );

        // A new context is built on every call, and the bean keeps none of it.
        return tabelaContexto;
    }
}
