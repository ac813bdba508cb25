/*
 * Returns the "como utilizar portal" entries for a portal. It resolves the portal's vitrine first
 * and then fetches the entries by that vitrine's id. Each entry is converted to an output. A null
 * entry list gives an output holding an empty list.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.vitrine.Vitrine;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineGateway;
import br.com.obsano.b2b.domain.portal.vitrine.comoutilizarportal.VitrineComoUtilizarPortal;

import java.util.ArrayList;
import java.util.List;

public class DefaultGetVitrineComoUtilizarPortalUseCase extends GetVitrineComoUtilizarPortalUseCase {

    private final VitrineGateway gateway;

    public DefaultGetVitrineComoUtilizarPortalUseCase(final VitrineGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public GetComoUtilizarPortalOutput execute(final PortalID portalID) {
        final Vitrine vitrine = gateway.findByPortalId(portalID);
        // The entries are keyed by vitrine id, not portal id, so the vitrine lookup has to come
        // first.
        final List<VitrineComoUtilizarPortal> vitrineComoUtilizarPortalList = gateway.findComoUtilizarPortal(vitrine.getId());
        if (vitrineComoUtilizarPortalList != null) {
            return GetComoUtilizarPortalOutput.from(VitrineComoUtilizarPortalOutput.fromList(vitrineComoUtilizarPortalList));
        }
        return GetComoUtilizarPortalOutput.from(new ArrayList<>());
    }
}
