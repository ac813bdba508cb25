/*
 * Supplies the category listing use case. A portal gateway and a category gateway are each built
 * once from repositories taken from ObsanoRepositoryConfig, and both go into every new
 * FindAllCategoriaUseCase.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.categoria.retrive.get.DefaultFindAllCategoriaUseCase;
import br.com.obsano.b2b.application.categoria.retrive.get.FindAllCategoriaUseCase;
import br.com.obsano.b2b.domain.portal.categoria.CategoriaGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.categoria.CategoriaObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.categoria.CategoriaObsanoRepository;

public class CategoriaUseCaseConfig {
    private static final PortalObsanoRepository PORTAL_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getPortalRepository();
    /**
     * PORTAL_OBSANO_REPOSITORY must stay declared above this line, because static fields initialize
     * in order.
     */
    private static final PortalObsanoGateway PORTAL_OBSANO_GATEWAY = new PortalObsanoGateway(PORTAL_OBSANO_REPOSITORY);
    private static final CategoriaObsanoRepository CATEGORIA_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getCategoriaObsanoRepository();
    /**
     * Has the same ordering rule as the portal gateway: CATEGORIA_OBSANO_REPOSITORY must stay
     * declared above it.
     */
    private static final CategoriaGateway CATEGORIA_GATEWAY = new CategoriaObsanoGateway(
            CATEGORIA_OBSANO_REPOSITORY
    );

    private CategoriaUseCaseConfig() {

    }

    /**
     * Argument order is the category gateway first, then the portal gateway; both are the shared
     * static instances.
     */
    public static final FindAllCategoriaUseCase getFindAllCategoriaUseCase() {
        return new DefaultFindAllCategoriaUseCase(
                CATEGORIA_GATEWAY,
                PORTAL_OBSANO_GATEWAY
        );
    }
}
