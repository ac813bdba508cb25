/*
 * Exposes the image operations as a session service bean. Each operation reads its request body
 * from the ServiceContext through ProviderHelper, builds a command, runs a use case obtained from
 * ImagemUseCaseConfig when the bean is created, and writes the output back with
 * ProviderHelper.buildResponse. Any exception raised along the way is passed to
 * ProviderHelper.exceptionHandler instead of escaping the method.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.imagem.ejb;

import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.imagem.retrive.get.GetImagemByIdUseCase;
import br.com.obsano.b2b.application.imagem.retrive.get.GetImagemCommand;
import br.com.obsano.b2b.application.imagem.retrive.get.GetImagemLinkPublicoByIdUseCase;
import br.com.obsano.b2b.application.imagem.retrive.get.GetImagemLinkPublicoCommand;
import br.com.obsano.b2b.application.imagem.retrive.get.ImagemLinkPublicoOutput;
import br.com.obsano.b2b.application.imagem.retrive.get.ImagemOutput;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.imagem.types.OrigemImagemType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalLicense;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.ImagemUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.imagem.models.GetImagemRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.imagem.models.GetLinkPublicoImagemRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.imagem.types.OrigemImagemSkwType;

import javax.ejb.SessionBean;

public class ZDNImagemSPBean extends BaseSPBean implements SessionBean, ImagemProvider {

    /**
     * Both use cases are created once per bean instance by field initializers, so every call on
     * this instance shares them.
     */
    private GetImagemByIdUseCase getImagemByIdUseCase = ImagemUseCaseConfig.getImagemByIdUseCase();
    private GetImagemLinkPublicoByIdUseCase getImagemLinkPublicoByIdUseCase = ImagemUseCaseConfig.getImagemLinkPublicoByIdUseCase();

    @Override
    public void getImagem(ServiceContext ctx) {
        try {
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();

            PortalID portalID = null;

            // An authenticated session supplies the portal identifier. Without a session, it is
            // taken from the current license, so the method still works for anonymous callers.
            if (auth.isAuthenticated()) {
                portalID = auth.getPortalID().toIdentifier();
            } else {
                PortalLicense license = PortalLicense.getCurrent();
                portalID = license.getPortalID().toIdentifier();
            }

            GetImagemRequest request = ProviderHelper.getRequestBodyAs(ctx, GetImagemRequest.class);

            // The command carries only the fields from the request body: indices, instance, field,
            // height and width.
            ImagemOutput response = getImagemByIdUseCase.execute(GetImagemCommand.with(
                    request.getIndices(),
                    request.getInstancia(),
                    request.getCampo(),
                    request.getAltura(),
                    request.getLargura()
            ));

            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    @Override
    public void getLinkPublico(ServiceContext ctx) {
        try {
            // The public link always resolves the portal from the license and never consults the
            // authenticated session.
            PortalLicense license = PortalLicense.getCurrent();
            PortalID portalID = license.getPortalID().toIdentifier();

            GetLinkPublicoImagemRequest request = ProviderHelper.getRequestBodyAs(ctx, GetLinkPublicoImagemRequest.class);

            // Converts the raw origin value from the request into the domain OrigemImagemType that
            // the gateway uses to choose the source.
            OrigemImagemType linkPublicoImagemType = OrigemImagemSkwType.of(request.getOrigem()).getType();

            ImagemLinkPublicoOutput response = getImagemLinkPublicoByIdUseCase.execute(GetImagemLinkPublicoCommand.with(
                    portalID,
                    linkPublicoImagemType
            ));

            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

}
