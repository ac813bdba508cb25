/*
 * Serves a request for a carousel's images. It checks authentication, takes the portal from the
 * logged-in session or else from the current license, and reads the carousel code from the JSON
 * body. It then passes the combined identifier to the use case and writes either the result or any
 * exception back into the same context.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.carrossel.ejb;

import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.carrossel.GetCarrosselImagensOutput;
import br.com.obsano.b2b.application.carrossel.GetImagensCarrosselUseCase;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.carrossel.CarrosselID;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalLicense;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.CarrosselUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;

import javax.ejb.SessionBean;

public class ZDNCarrosselSPBean extends BaseSPBean implements SessionBean, CarrosselProvider {

    private static final long serialVersionUID = 1L;

    /**
     * The use case is taken from the configuration once, when the bean instance is created, and
     * reused on every call.
     */
    private GetImagensCarrosselUseCase getImagensCarrosselUseCase = CarrosselUseCaseConfig.getImagensCarrosselUseCase();

    @Override
    public void findByCarrosselId(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);

            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = null;
            // An authenticated session supplies the portal. Without a session, the portal of the
            // current license is used instead.
            if (auth.isAuthenticated()) {
                portalID = auth.getPortalID().toIdentifier();
            } else {
                PortalLicense license = PortalLicense.getCurrent();
                portalID = license.getPortalID().toIdentifier();
            }

            // A malformed or incomplete body fails at this step and ends in the catch below, like
            // any other error.
            String codCarrossel = ctx.getJsonRequestBody().get("codCarrossel").getAsString();

            CarrosselID carrosselID = CarrosselID.from(portalID, codCarrossel);

            GetCarrosselImagensOutput response = getImagensCarrosselUseCase.execute(carrosselID);
            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            // Any exception from the steps above goes to the helper together with the same context
            // and is not rethrown.
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }
}
