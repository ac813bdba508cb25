/*
 * Builds the storefront view for a portal. It loads the portal's vitrine, attaches the footer
 * links fetched by the vitrine's id, and combines the vitrine with the portal into a
 * VitrineOutput. Returns null when no vitrine exists for the portal; in that case the footer links
 * and the portal are never fetched.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.domain.portal.PortalGateway;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineGateway;
import br.com.obsano.b2b.domain.portal.vitrine.linkrodape.VitrineLinkRodape;

import java.util.List;

public class DefaultGetVitrineUseCase extends GetVitrineUseCase {

    private final VitrineGateway gateway;
    private final PortalGateway portalGateway;

    public DefaultGetVitrineUseCase(final VitrineGateway gateway,
                                    final PortalGateway portalGateway) {
        this.gateway = gateway;
        this.portalGateway = portalGateway;
    }

    @Override
    public VitrineOutput execute(final PortalID portalID) {
        final var vitrine = gateway.findByPortalId(portalID);
        if (vitrine != null) {
            final List<VitrineLinkRodape> linksRodape = gateway.findLinksRodape(vitrine.getId());
            // The links are set on the vitrine before VitrineOutput.from, so the object given to
            // it already carries them.
            vitrine.setCol2_linksRodape(linksRodape);
            final var portal = portalGateway.findById(portalID);
            return VitrineOutput.from(vitrine, portal);
        }

        return null;
    }
}
