/*
 * Serves the three campaign operations by turning each request into a use-case call. Every method
 * runs the same steps: check authentication, read the current portal user, pull parameters from
 * the ServiceContext, run the use case, and write its output back with
 * ProviderHelper.buildResponse. Any Exception along the way goes to
 * ProviderHelper.exceptionHandler instead of being thrown, so the caller sees results and errors
 * only through the context.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.campanha.ejb;

import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.campanha.retrive.get.CampanhaOutput;
import br.com.obsano.b2b.application.campanha.retrive.get.CampanhasPaginadoOutput;
import br.com.obsano.b2b.application.campanha.retrive.get.FindAllCampanhasAtivasPaginadoUseCase;
import br.com.obsano.b2b.application.campanha.retrive.get.FindAllCampanhasFinalizadasPaginadoUseCase;
import br.com.obsano.b2b.application.campanha.retrive.get.FindCampanhaByIdCommand;
import br.com.obsano.b2b.application.campanha.retrive.get.FindCampanhaByIdUseCase;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.CampanhaUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;

import java.math.BigDecimal;

import javax.ejb.SessionBean;

public class ZDNCampanhaSPBean extends BaseSPBean implements SessionBean, CampanhaProvider {

    private static final long serialVersionUID = 1L;

    /**
     * The use cases are fetched from CampanhaUseCaseConfig once per bean instance, when it is
     * created, and reused by every call.
     */
    private FindAllCampanhasAtivasPaginadoUseCase findAllCampanhasAtivasPaginadoUseCase = CampanhaUseCaseConfig.getFindAllCampanhasAtivasPaginadoUseCase();
    private FindAllCampanhasFinalizadasPaginadoUseCase findAllCampanhasFinalizadasPaginadoUseCase = CampanhaUseCaseConfig.getFindAllCampanhasFinalizadasPaginadoUseCase();
    private FindCampanhaByIdUseCase findCampanhaByIdUseCase = CampanhaUseCaseConfig.getFindCampanhaByIdUseCase();

    @Override
    public void findAllAtivasPaginado(final ServiceContext ctx) {
        try {
            // Runs before PortalAuthenticacao.getCurrent(), so the user lookup happens only if
            // this check returns without throwing.
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalUsuarioID usuarioId = auth.getUsuarioID().toIdentifier();

            // If either value comes back null, intValue below throws and the catch routes it to
            // exceptionHandler; fractions are truncated, so 2.7 becomes page 2.
            final BigDecimal page = ctx.getParameterAsBigDecimal("page");
            final BigDecimal size = ctx.getParameterAsBigDecimal("size");

            final CampanhasPaginadoOutput response = this.findAllCampanhasAtivasPaginadoUseCase.execute(usuarioId, page.intValue(), size.intValue());
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    @Override
    public void findAllFinalizadasPaginado(final ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalUsuarioID usuarioId = auth.getUsuarioID().toIdentifier();

            // Same page and size handling as the active-campaign query: truncated by intValue, and
            // a null value ends in exceptionHandler.
            final BigDecimal page = ctx.getParameterAsBigDecimal("page");
            final BigDecimal size = ctx.getParameterAsBigDecimal("size");

            final CampanhasPaginadoOutput response = this.findAllCampanhasFinalizadasPaginadoUseCase.execute(usuarioId, page.intValue(), size.intValue());
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    @Override
    public void findById(final ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalUsuarioID usuarioId = auth.getUsuarioID().toIdentifier();

            // The campaign code is read as text from the CODCAM key of the JSON body, not from
            // request parameters; any failure reading it ends in exceptionHandler.
            final String codCampanha = ctx.getJsonRequestBody().get("CODCAM").getAsString();

            // The command bundles the caller's user id with the code, the same id the paged
            // queries pass directly.
            final FindCampanhaByIdCommand command = FindCampanhaByIdCommand.from(usuarioId, codCampanha);
            final CampanhaOutput response = this.findCampanhaByIdUseCase.execute(command);
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

}
