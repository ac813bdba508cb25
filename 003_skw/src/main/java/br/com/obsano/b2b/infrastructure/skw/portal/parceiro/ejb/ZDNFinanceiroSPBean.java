/*
 * Serves two partner-portal financial requests: one returns the portal's financial configuration,
 * the other a page of table records. Each handler checks authentication, reads the portal from the
 * current PortalAuthenticacao, calls an application use case and writes the output to the
 * ServiceContext. Any exception is handed to ProviderHelper.exceptionHandler instead of escaping.
 * The records path first turns the JSON body into a GetTabelaRegistroCommand through
 * requestToTabelaContexto, then reads paging from query parameters.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.parceiro.ejb;

import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.portal.retrieve.get.parceiro.financeiro.configuracao.ConfiguracaoFinanceiroOutput;
import br.com.obsano.b2b.application.portal.retrieve.get.parceiro.financeiro.configuracao.GetConfiguracaoFinanceiroUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.parceiro.financeiro.dados.GetDadosFinanceiroUseCase;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.GetTabelaRegistroCommand;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.TabelaDadosPageOutput;
import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaFiltroCampoValorContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaOrdenacaoContexto;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.PortalUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroFiltroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroRequest;

import java.math.BigDecimal;
import java.util.Set;

import javax.ejb.SessionBean;

public class ZDNFinanceiroSPBean extends BaseSPBean implements SessionBean, FinanceiroProvider {

    private static final long serialVersionUID = 1L;

    /**
     * Both use cases come from PortalUseCaseConfig when each bean instance is created, not per
     * request.
     */
    private GetConfiguracaoFinanceiroUseCase getConfiguracaoFinanceiroUseCase = PortalUseCaseConfig.getConfiguracaoFinanceiroUseCase();

    private GetDadosFinanceiroUseCase getDadosFinanceiroUseCase = PortalUseCaseConfig.getDadosFinanceiroUseCase();

    @Override
    public void getConfiguracao(ServiceContext ctx) {
        try {
            // Authentication is checked before PortalAuthenticacao.getCurrent() is read. The
            // profile check requires a PARCEIRO user for this configuration request.
            ProviderHelper.checkAuthentication(ctx);
            ProviderHelper.checkPerfil(PerfilType.PARCEIRO);

            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = auth.getPortalID().toIdentifier();

            ConfiguracaoFinanceiroOutput response = getConfiguracaoFinanceiroUseCase.execute(portalID);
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

            GetTabelaRegistroRequest request = ProviderHelper.getRequestBodyAs(ctx, GetTabelaRegistroRequest.class);
            GetTabelaRegistroCommand getTabelaRegistroCommand = requestToTabelaContexto(portalID, request);

            // page and size come from request parameters, and intValue drops any fraction, so 2.9
            // becomes 2. A parameter that arrives as null makes intValue throw, and the catch
            // routes that to exceptionHandler.
            BigDecimal page = ctx.getParameterAsBigDecimal("page");
            BigDecimal size = ctx.getParameterAsBigDecimal("size");

            TabelaDadosPageOutput response = getDadosFinanceiroUseCase.execute(getTabelaRegistroCommand, page.intValue(), size.intValue());
            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * Builds the command from the request body. Both the table ID and the optional form ID are
     * scoped by the caller's portal, so IDs from the body are always paired with the authenticated
     * portal.
     */
    private GetTabelaRegistroCommand requestToTabelaContexto(PortalID portalID, GetTabelaRegistroRequest request) {
        TabelaID tabelaID = TabelaID.from(portalID, request.getTabelaID());
        // With no form ID in the body, formularioID stays null, and the filter field IDs built
        // below then receive that null form.
        FormularioID formularioID = request.getFormularioID() != null ? FormularioID.from(portalID, request.getFormularioID()) : null;

        Set<TabelaFiltroCampoValorContexto> filtros =
                request.getFiltros().map(new CustomSet.T<GetTabelaRegistroFiltroRequest, TabelaFiltroCampoValorContexto>() {
                    @Override
                    public TabelaFiltroCampoValorContexto transform(GetTabelaRegistroFiltroRequest filtroRequest) {
                        return TabelaFiltroCampoValorContexto.with(
                                FormularioCampoID.from(formularioID, filtroRequest.getId()),
                                filtroRequest.getValor()
                        );
                    }
                });

        // Each key/value argument pair becomes a TabelaArgumentoContexto; the lambda takes the
        // place of the CustomSet.T transform used for the filters above.
        Set<TabelaArgumentoContexto> argumentos = request.getArgumentos().map(
                argumentoRequest -> TabelaArgumentoContexto.from(
                        argumentoRequest.getChave(),
                        argumentoRequest.getValor())
        );
        // An identity mapping that yields a Set<String> of the field IDs the caller restricts the
        // result to.
        Set<String> onlyCamposIDs = request.getOnlyCamposIDs().map(campoID -> campoID);

        // Ordering is optional: without it the command gets null, and with it the field ID and
        // direction are taken together.
        TabelaOrdenacaoContexto ordenacao = request.getOrdenacao() != null ? TabelaOrdenacaoContexto.from(request.getOrdenacao().getId(), request.getOrdenacao().getDirection()) : null;
        GetTabelaRegistroCommand tabelaContexto  = GetTabelaRegistroCommand.from(tabelaID, request.getBusca(), filtros, argumentos, onlyCamposIDs, ordenacao, request.isPaginado());
        return tabelaContexto;
    }

}
