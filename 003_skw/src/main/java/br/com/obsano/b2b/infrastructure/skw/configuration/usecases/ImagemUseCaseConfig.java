/*
 * Supplies the image use cases. When the class initializes, the portal repository from
 * ObsanoRepositoryConfig is wrapped in one image gateway, and each factory method returns a new
 * use case built around that gateway.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.imagem.retrive.get.DefaultGetImagemByIdUseCase;
import br.com.obsano.b2b.application.imagem.retrive.get.DefaultGetImagemLinkPublicoByIdUseCase;
import br.com.obsano.b2b.application.imagem.retrive.get.GetImagemByIdUseCase;
import br.com.obsano.b2b.application.imagem.retrive.get.GetImagemLinkPublicoByIdUseCase;
import br.com.obsano.b2b.domain.portal.imagem.ImagemGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.imagem.ImagemObsanoGateway;

public class ImagemUseCaseConfig {

    private static final PortalObsanoRepository PORTAL_REPOSITORY;
    private static final ImagemGateway GATEWAY;

    static {
        PORTAL_REPOSITORY = ObsanoRepositoryConfig.getPortalRepository();
        // Both use cases share this one gateway. If the repository lookup above throws, the class
        // fails to initialize and every later call to either factory fails as well.
        GATEWAY = new ImagemObsanoGateway(PORTAL_REPOSITORY);
    }

    public static GetImagemByIdUseCase getImagemByIdUseCase() {
        return new DefaultGetImagemByIdUseCase(GATEWAY);
    }

    public static GetImagemLinkPublicoByIdUseCase getImagemLinkPublicoByIdUseCase() {
        return new DefaultGetImagemLinkPublicoByIdUseCase(GATEWAY);
    }

}
