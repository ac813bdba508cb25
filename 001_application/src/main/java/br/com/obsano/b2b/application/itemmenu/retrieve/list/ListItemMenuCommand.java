/*
 * Input for listing menu items, pairing a portal id with a profile type, created through with.
 * Both fields are package-private, so code in this package can read or reassign them directly
 * without the getters.
 */
package br.com.obsano.b2b.application.itemmenu.retrieve.list;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.types.PerfilType;

public class ListItemMenuCommand {

    PortalID portalID;
    PerfilType perfilType;

    private ListItemMenuCommand(final PortalID portalID, final PerfilType perfilType) {
        this.portalID = portalID;
        this.perfilType = perfilType;
    }

    public static ListItemMenuCommand with(final PortalID portalID,final PerfilType perfilType) {
        return new ListItemMenuCommand(portalID, perfilType);
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public PerfilType getPerfilType() {
        return perfilType;
    }

}
