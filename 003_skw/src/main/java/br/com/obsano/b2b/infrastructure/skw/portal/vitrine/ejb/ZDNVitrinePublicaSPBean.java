/*
 * Answers the public showcase service calls. Each method checks authentication, takes the portal
 * from the current PortalLicense, runs one use case built by VitrineUseCaseConfig and writes its
 * output into the ServiceContext with ProviderHelper.buildResponse. Any Exception thrown along the
 * way is caught and passed to ProviderHelper.exceptionHandler instead of propagating. getProdutos
 * is the only method that reads a request body and page/size parameters. It turns the body's table
 * part into a TabelaContexto through requestToTabelaContexto, and it keeps a JapeSession open for
 * the whole call.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine.ejb;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.categoria.retrive.get.ListaCategoriaOutput;
import br.com.obsano.b2b.application.novopedido.widget.retrive.config.GetWidgetsByNovoPedidoIdUseCase;
import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.application.vitrine.publico.retrive.get.GetVitrineConfiguracaoUseCase;
import br.com.obsano.b2b.application.vitrine.publico.retrive.get.VitrineConfiguracaoOutput;
import br.com.obsano.b2b.application.vitrine.publico.retrive.produto.GetVitrineProdutosCommand;
import br.com.obsano.b2b.application.vitrine.publico.retrive.produto.TabelaDadosVitrineProdutosOutput;
import br.com.obsano.b2b.application.vitrine.publico.retrive.produto.list.GetVitrineProdutosUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.GetCategoriasVitrineUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.GetComoUtilizarPortalOutput;
import br.com.obsano.b2b.application.vitrine.retrive.get.GetVitrineComoUtilizarPortalUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.GetVitrineUseCase;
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
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroArgumentoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroFiltroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.models.GetProdutosVitrineRequest;

import java.math.BigDecimal;

import javax.ejb.SessionBean;

public class ZDNVitrinePublicaSPBean extends BaseSPBean implements SessionBean, VitrinePublicaProvider {

    private static final long serialVersionUID = 1L;

    /**
     * Use cases are obtained from VitrineUseCaseConfig once per bean instance, at field
     * initialisation, and every call served by that instance shares them. Products use the public
     * variant getVitrinePublicaProdutosUseCase.
     */
    private GetVitrineConfiguracaoUseCase getVitrineConfiguracaoUseCase = VitrineUseCaseConfig.getVitrineConfiguracaoUseCase();
    private GetCategoriasVitrineUseCase getCategoriasVitrineUseCase = VitrineUseCaseConfig.getCategoriasVitrineUseCase();
    private GetVitrineProdutosUseCase getVitrineProdutosUseCase = VitrineUseCaseConfig.getVitrinePublicaProdutosUseCase();
    private GetVitrineComoUtilizarPortalUseCase getVitrineComoUtilizarPortalUseCase = VitrineUseCaseConfig.getComoUtilizarPortalUseCase();
    private GetVitrineUseCase getVitrineUseCase = VitrineUseCaseConfig.getVitrineUseCase();
    private GetWidgetsByNovoPedidoIdUseCase getWidgetsByNovoPedidoIdUseCase = VitrineUseCaseConfig.getWidgetsByNovoPedidoIdUseCase();

    /**
     * Takes no request body: the portal, which comes from the license, is the only input to the
     * configuration use case.
     */
    @Override
    public void getConfiguracao(ServiceContext context) {
        try {
            // Runs first, so if it throws, the license is never read and no use case executes; the
            // exception goes straight to the catch block.
            ProviderHelper.checkAuthentication(context);

            PortalLicense license = PortalLicense.getCurrent();
            // The portal used for every query in this bean comes from the current license and is
            // never read from the request.
            PortalID portalID = license.getPortalID().toIdentifier();

            VitrineConfiguracaoOutput response = getVitrineConfiguracaoUseCase.execute(portalID);

            ProviderHelper.buildResponse(context, response);
        } catch (Exception e) {
            // Only Exception is caught here, so Errors still propagate to the caller.
            ProviderHelper.exceptionHandler(context, e);
        }
    }

    /**
     * Lists categories for the licensed portal through the same use case that
     * ZDNVitrineSPBean.getCategorias uses.
     */
    @Override
    public void getCategorias(ServiceContext context) {
        try {
            ProviderHelper.checkAuthentication(context);

            PortalLicense license = PortalLicense.getCurrent();
            PortalID portalID = license.getPortalID().toIdentifier();

            ListaCategoriaOutput response = getCategoriasVitrineUseCase.execute(portalID);

            ProviderHelper.buildResponse(context, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(context, e);
        }
    }

    /**
     * Returns one page of showcase products, filtered by the table context, novo pedido, category
     * and widget that the request body carries.
     */
    @Override
    public void getProdutos(ServiceContext context) {
        JapeSession.SessionHandle hnd = null;
        try {
            // The session is opened before authentication, so every later step, including the use
            // case, runs inside it. If open itself throws, hnd is still null when the finally
            // block runs.
            hnd = JapeSession.open();
            ProviderHelper.checkAuthentication(context);

            PortalLicense license = PortalLicense.getCurrent();
            PortalID portalID = license.getPortalID().toIdentifier();

            // The body supplies the table context, the novo pedido id, the category id and the
            // widget id that the command below is built from.
            GetProdutosVitrineRequest request = ProviderHelper.getRequestBodyAs(context, GetProdutosVitrineRequest.class);

            // Page and size come from request parameters, not the body. intValue drops any
            // fraction, so 2.9 becomes page 2. If a parameter comes back null, intValue throws and
            // the call ends in exceptionHandler.
            BigDecimal page = context.getParameterAsBigDecimal("page");
            BigDecimal size = context.getParameterAsBigDecimal("size");

            TabelaContexto tabelaContexto = requestToTabelaContexto(portalID, request.getContextoTabela());
            // The novo pedido id is always scoped to the licensed portal with the fixed PARCEIRO
            // profile, whatever the request holds.
            NovoPedidoID novoPedidoID = NovoPedidoID.from(portalID, request.getNovoPedidoID(), PerfilType.PARCEIRO);

            GetVitrineProdutosCommand command = GetVitrineProdutosCommand.with(tabelaContexto, novoPedidoID, request.getCategoriaID(), request.getWidgetID());

            // Paging is passed beside the command rather than inside it, so the use case receives
            // the table context and the page window separately.
            TabelaDadosVitrineProdutosOutput response = getVitrineProdutosUseCase.execute(command, page.intValue(), size.intValue());

            ProviderHelper.buildResponse(context, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(context, e);
        } finally {
            // Runs after the catch, so the session is released on success and also after
            // exceptionHandler has written an error response.
            JapeSession.close(hnd);
        }
    }

    /**
     * Serves the how-to-use content through the same use case that
     * ZDNVitrineSPBean.getComoUtilizarPortal calls.
     */
    @Override
    public void getTutorialUso(ServiceContext context) {
        try {
            ProviderHelper.checkAuthentication(context);

            PortalLicense license = PortalLicense.getCurrent();
            PortalID portalID = license.getPortalID().toIdentifier();

            GetComoUtilizarPortalOutput response = getVitrineComoUtilizarPortalUseCase.execute(portalID);

            ProviderHelper.buildResponse(context, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(context, e);
        }
    }

    /**
     * Converts the request's table part into a TabelaContexto bound to portalID. The table id and
     * the optional form id are scoped to the portal, and filters become field/value pairs keyed by
     * form field ids. Arguments become key/value contexts, ordering is optional and the paging
     * flag is copied as is.
     */
    private TabelaContexto requestToTabelaContexto(PortalID portalID, GetTabelaRegistroRequest request) {
        TabelaID id = TabelaID.from(portalID, request.getTabelaID());
        // When the request has no form id, formularioID is null, and that null is what every
        // filter's FormularioCampoID.from receives below.
        FormularioID formularioID = request.getFormularioID() != null ? FormularioID.from(portalID, request.getFormularioID()) : null;

        // Arguments are positional: table id, search text, filters, arguments, selected field ids,
        // ordering (null when the request has none) and the paging flag.
        TabelaContexto tabelaContexto = TabelaContexto.from(
                id,
                request.getBusca(),
                request.getFiltros().map(
                        new CustomSet.T<GetTabelaRegistroFiltroRequest, TabelaFiltroCampoValorContexto>() {
                            @Override
                            public TabelaFiltroCampoValorContexto transform(GetTabelaRegistroFiltroRequest filtroRequest) {
                                // Each filter keeps its value; only its id is rebuilt under
                                // formularioID. A filter with id "preco" and value "10" becomes a
                                // field id from (formularioID, "preco") paired with "10".
                                return TabelaFiltroCampoValorContexto.with(
                                        FormularioCampoID.from(formularioID, filtroRequest.getId()),
                                        filtroRequest.getValor()
                                );
                            }
                        }),
                request.getArgumentos().map(new CustomSet.T<GetTabelaRegistroArgumentoRequest, TabelaArgumentoContexto>() {
                    @Override
                    public TabelaArgumentoContexto transform(GetTabelaRegistroArgumentoRequest getTabelaRegistroArgumentoRequest) {
                        // Key and value are copied as they are, with no portal scoping, unlike
                        // filters.
                        return TabelaArgumentoContexto.from(
                                getTabelaRegistroArgumentoRequest.getChave(),
                                getTabelaRegistroArgumentoRequest.getValor());
                    }
                }),
                request.getOnlyCamposIDs().map(new CustomSet.T<String, String>() {
                    @Override
                    public String transform(String id) {
                        // Identity transform: the field-id strings pass through map unchanged.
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

        // The result is built fresh on each call, and no state is kept on the bean.
        return tabelaContexto;
    }
}
