/*
 * Fixed pair of a portal id and an email, built only through with. DefaultGetUsuarioByEmailUseCase
 * passes both values to the gateway lookup.
 */
package br.com.obsano.b2b.application.usuario.retrieve.get;

import br.com.obsano.b2b.domain.portal.PortalID;

public class GetUsuarioByEmailCommand {
    private PortalID portalID;
    private String email;

    private GetUsuarioByEmailCommand(PortalID portalID, String email) {
        this.portalID = portalID;
        this.email = email;
    }

    public static GetUsuarioByEmailCommand with(PortalID portalID, String email) {
        return new GetUsuarioByEmailCommand(portalID, email);
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public String getEmail() {
        return email;
    }
}
