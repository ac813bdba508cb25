/*
 * Service bean exposing the portal operations: two of them look up the portal of the current
 * license and return its configuration or its appearance, and the third creates a new portal
 * through DefaultScriptImporter. Each operation passes its result to ProviderHelper.buildResponse
 * on the given context and routes any exception to ProviderHelper.exceptionHandler instead of
 * letting it propagate, so failures reach the caller through the context. Both use cases are
 * obtained from PortalUseCaseConfig once per bean instance.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.ejb;

import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.portal.retrieve.get.GetPortalByIdUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.PortalOutput;
import br.com.obsano.b2b.application.portal.retrieve.get.aparencia.GetPortalAparenciaByIdUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.aparencia.PortalAparenciaOutput;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalLicense;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.PortalUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.defaultscript.DefaultScriptImporter;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.models.PortalAparenciaResponse;

import javax.ejb.SessionBean;

public class ZDNPortalSPBean extends BaseSPBean implements SessionBean, PortalProvider {

    private static final long serialVersionUID = 1L;

    protected final GetPortalByIdUseCase getPortalByIdUseCase;
    protected final GetPortalAparenciaByIdUseCase getPortalAparenciaByIdUseCase;

    /**
     * The use cases are fetched at construction and kept in final fields, so every call on this
     * instance reuses the same pair.
     */
    public ZDNPortalSPBean() {
        this.getPortalByIdUseCase = PortalUseCaseConfig.getPortalByIdUseCase();
        this.getPortalAparenciaByIdUseCase = PortalUseCaseConfig.getPortalAparenciaByIdUseCase();
    }

    @Override
    public void getConfiguracao(ServiceContext ctx) {

        try {
            // The portal id is never read from the request; it comes from
            // PortalLicense.getCurrent() and is converted to the domain PortalID.
            final PortalLicense license = PortalLicense.getCurrent();
            final PortalID portalID = license.getPortalID().toIdentifier();
            final PortalOutput response = this.getPortalByIdUseCase.execute(portalID);

            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }

    }

    @Override
    public void getAparencia(ServiceContext ctx) {

        try {
            final PortalLicense license = PortalLicense.getCurrent();
            final PortalID portalID = license.getPortalID().toIdentifier();
            final PortalAparenciaOutput output = this.getPortalAparenciaByIdUseCase.execute(portalID);
            // Unlike getConfiguracao, the use-case output is converted to PortalAparenciaResponse
            // before being written to the context.
            final PortalAparenciaResponse response = PortalAparenciaResponse.from(output);

            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }

    }

    @Override
    public void addPortal(ServiceContext ctx) {

        try {
            // A new importer is created on every call, and only after it returns does the fixed
            // confirmation text become the response.
            new DefaultScriptImporter().addNewPortal();

            ProviderHelper.buildResponse(ctx, "Portal incluído com sucesso!");
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }

    }

}
