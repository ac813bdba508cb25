/*
 * Builds campaign use cases on demand. One CampanhaObsanoRepository from ObsanoRepositoryConfig is
 * wrapped in one CampanhaObsanoGateway when the class initializes. Every use case returned shares
 * that gateway. Each getter builds a new use-case object on every call.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.campanha.retrive.get.DefaultFindAllCampanhasAtivasPaginadoUseCase;
import br.com.obsano.b2b.application.campanha.retrive.get.DefaultFindAllCampanhasFinalizadasPaginadoUseCase;
import br.com.obsano.b2b.application.campanha.retrive.get.DefaultFindCampanhaByIdUseCase;
import br.com.obsano.b2b.application.campanha.retrive.get.FindAllCampanhasAtivasPaginadoUseCase;
import br.com.obsano.b2b.application.campanha.retrive.get.FindAllCampanhasFinalizadasPaginadoUseCase;
import br.com.obsano.b2b.application.campanha.retrive.get.FindCampanhaByIdUseCase;
import br.com.obsano.b2b.domain.portal.campanha.CampanhaGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.campanha.CampanhaObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.campanha.CampanhaObsanoRepository;

public class CampanhaUseCaseConfig {
    private static final CampanhaObsanoRepository CAMPANHA_REPOSITORY = ObsanoRepositoryConfig.getCampanhaObsanoRepository();
    /**
     * Reads CAMPANHA_REPOSITORY, so it must stay below that field: static fields initialize in
     * declaration order, and moving this line up would pass null.
     */
    private static final CampanhaGateway CAMPANHA_GATEWAY = new CampanhaObsanoGateway(CampanhaUseCaseConfig.CAMPANHA_REPOSITORY);

    private CampanhaUseCaseConfig() {

    }

    /**
     * Returns a fresh use case per call over the shared gateway; the two getters below follow the
     * same pattern.
     */
    public static final FindAllCampanhasAtivasPaginadoUseCase getFindAllCampanhasAtivasPaginadoUseCase() {
        return new DefaultFindAllCampanhasAtivasPaginadoUseCase(CAMPANHA_GATEWAY);
    }

    public static final FindAllCampanhasFinalizadasPaginadoUseCase getFindAllCampanhasFinalizadasPaginadoUseCase() {
        return new DefaultFindAllCampanhasFinalizadasPaginadoUseCase(CAMPANHA_GATEWAY);
    }

    public static final FindCampanhaByIdUseCase getFindCampanhaByIdUseCase() {
        return new DefaultFindCampanhaByIdUseCase(CAMPANHA_GATEWAY);
    }
}
