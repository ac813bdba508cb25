/*
 * Builds the carousel image gateway once at class initialization and wraps it in a new
 * GetImagensCarrosselUseCase on each call.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.carrossel.DefaultGetImagensCarrosselUseCase;
import br.com.obsano.b2b.application.carrossel.GetImagensCarrosselUseCase;
import br.com.obsano.b2b.domain.portal.carrossel.CarrosselImagemGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.imagem.CarrosselImagemObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.imagem.CarrosselImagemObsanoRepository;

public class CarrosselUseCaseConfig {
    private static final CarrosselObsanoRepository CARROSSEL_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getCarrosselObsanoRepository();
    private static final CarrosselImagemObsanoRepository CARROSSEL_IMAGEM_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getCarrosselImagemObsanoRepository();
    /**
     * Only the image repository is passed in; the gateway receives nothing else from this class.
     */
    private static final CarrosselImagemGateway GATEWAY = new CarrosselImagemObsanoGateway(
        CARROSSEL_IMAGEM_OBSANO_REPOSITORY);

    private CarrosselUseCaseConfig() {

    }

    /**
     * Each call returns a new use case, while the gateway is the single static instance.
     */
    public static final GetImagensCarrosselUseCase getImagensCarrosselUseCase() {
        return new DefaultGetImagensCarrosselUseCase(GATEWAY);
    }
}
