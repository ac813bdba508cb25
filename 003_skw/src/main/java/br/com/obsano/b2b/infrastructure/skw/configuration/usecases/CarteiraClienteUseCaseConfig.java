/*
 * Builds one CarteiraClienteObsanoGateway from the portal and card repositories and wraps it in a
 * new configuration use case per call.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.portal.retrieve.get.vendedor.carteiracliente.DefaultGetConfiguracaoCarteiraClienteUseCase;
import br.com.obsano.b2b.domain.portal.vendedor.carteiracliente.CarteiraClienteGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.vendedor.CarteiraClienteObsanoGateway;

public class CarteiraClienteUseCaseConfig {
    private static final PortalObsanoRepository PORTAL_REPOSITORY = ObsanoRepositoryConfig.getPortalRepository();
    /**
     * The card repository is fetched inline here instead of being kept in a field, and
     * PORTAL_REPOSITORY must be declared above for this line to see it initialized.
     */
    private static final CarteiraClienteGateway GATEWAY = new CarteiraClienteObsanoGateway(
            PORTAL_REPOSITORY,
            ObsanoRepositoryConfig.getCardObsanoRepository());

    private CarteiraClienteUseCaseConfig() {

    }

    /**
     * Returns the concrete Default class rather than an interface, so callers depend on that
     * implementation.
     */
    public static DefaultGetConfiguracaoCarteiraClienteUseCase getConfiguracaoCarteiraClienteUseCase() {
        return new DefaultGetConfiguracaoCarteiraClienteUseCase(GATEWAY);
    }
}
