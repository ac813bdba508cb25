/*
 * Builds the appearance view of a portal by loading the portal and its vitrine. It then picks the
 * PortalAparenciaOutput factory according to whether the vitrine exists and is active. A missing
 * portal raises NotFoundException, regardless of the vitrine.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.aparencia;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalGateway;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineGateway;
import br.com.obsano.b2b.domain.types.CheckboxType;

public class DefaultGetPortalAparenciaByIdUseCase extends GetPortalAparenciaByIdUseCase {

    private final PortalGateway gateway;

    private final FormularioGateway formularioGateway;

    private final VitrineGateway vitrineGateway;

    public DefaultGetPortalAparenciaByIdUseCase(
            final PortalGateway gateway,
            final FormularioGateway formularioGateway,
            final VitrineGateway vitrineGateway) {
        this.gateway = gateway;
        this.formularioGateway = formularioGateway;
        this.vitrineGateway = vitrineGateway;
    }

    @Override
    public PortalAparenciaOutput execute(PortalID portalID) {

        final var portal = gateway.findById(portalID);
        // The vitrine is fetched before the portal's null check, so this query runs even when the
        // portal does not exist.
        final var vitrine = vitrineGateway.findByPortalId(portalID);

        if (portal != null) {
            // Only an existing vitrine whose getAtivo() is true turns habilitaVitrine to SIM. A
            // null or inactive vitrine falls through to the single-argument factory, which fixes
            // it to NAO.
            if (vitrine != null && vitrine.getAtivo()) {
                return PortalAparenciaOutput.from(portal, CheckboxType.SIM);
            }
            return PortalAparenciaOutput.from(portal);
        }

        throw NotFoundException.with(Portal.class, portalID);
    }
}
