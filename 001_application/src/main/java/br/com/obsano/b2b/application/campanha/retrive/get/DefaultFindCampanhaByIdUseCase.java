/*
 * Looks up a single campaign through the CampanhaGateway and maps it to a CampanhaOutput, throwing
 * NotFoundException when the gateway returns null.
 */
package br.com.obsano.b2b.application.campanha.retrive.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.campanha.Campanha;
import br.com.obsano.b2b.domain.portal.campanha.CampanhaGateway;
import br.com.obsano.b2b.domain.portal.campanha.CampanhaID;

public class DefaultFindCampanhaByIdUseCase extends FindCampanhaByIdUseCase {

    private final CampanhaGateway gateway;

    public DefaultFindCampanhaByIdUseCase(final CampanhaGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public CampanhaOutput execute(final FindCampanhaByIdCommand command) {
        // Builds the lookup key from both the requesting user's portal ID and the campaign id in
        // the command, not from the campaign id alone.
        final CampanhaID campanhaID = CampanhaID
                .from(command.getUsuarioId().getPortalID(), command.getId());
        final Campanha campanhaUsuario = gateway.findById(campanhaID);
        if (campanhaUsuario != null) {
            return CampanhaOutput.from(campanhaUsuario);
        } else {
            throw NotFoundException.with(Campanha.class, null);
        }
    }
}
