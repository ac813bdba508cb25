/*
 * Serves the domain portal gateway by turning a domain PortalID into the persistence key, loading
 * the matching entity from the repository and converting it into a Portal aggregate.
 */
package br.com.obsano.b2b.infrastructure.skw.portal;

import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalGateway;
import br.com.obsano.b2b.domain.portal.PortalID;

public class PortalObsanoGateway implements PortalGateway {

    private final PortalObsanoRepository portalRepository;

    public PortalObsanoGateway(
            final PortalObsanoRepository portalRepository
    ) {
        this.portalRepository = portalRepository;
    }


    @Override
    public Portal findById(PortalID id) {
        // The domain ID's value is parsed into a BigDecimal key, so a value that is not a number
        // fails here, before the repository is called.
        PortalSkwID portalSkwID = PortalSkwID.from(id);

        PortalSkwEntity entity = this.portalRepository.findById(
                portalSkwID
        );

        return entity.toAggregate();
    }
}
