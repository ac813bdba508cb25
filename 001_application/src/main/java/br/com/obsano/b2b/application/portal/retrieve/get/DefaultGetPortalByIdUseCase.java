/*
 * Looks up a portal through the gateway and converts it into a PortalOutput. A null lookup result
 * is treated as absence and raises NotFoundException instead of being returned.
 */
package br.com.obsano.b2b.application.portal.retrieve.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalGateway;
import br.com.obsano.b2b.domain.portal.PortalID;

public class DefaultGetPortalByIdUseCase extends GetPortalByIdUseCase {

    private final PortalGateway gateway;

    public DefaultGetPortalByIdUseCase(final PortalGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public PortalOutput execute(final PortalID portalID) {
        final var portal = this.gateway.findById(portalID);
        if (portal != null) {
            return PortalOutput.from(portal);
        }
        // Reached only when findById returned null; the exception carries the Portal type and the
        // requested identifier.
        throw NotFoundException.with(Portal.class, portalID);
    }
}
