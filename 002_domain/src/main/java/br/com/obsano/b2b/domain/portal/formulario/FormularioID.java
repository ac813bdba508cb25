/*
 * Identifies a form by the portal it belongs to plus a string id; both parts are required.
 */
package br.com.obsano.b2b.domain.portal.formulario;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;

import java.util.Objects;
import java.util.UUID;

public class FormularioID extends Identifier {

    private final PortalID portalID;
    private final String id;

    private FormularioID(final PortalID portalID, final String id) {
        // A null portal or id throws NullPointerException before any assignment.
        Objects.requireNonNull(portalID);
        Objects.requireNonNull(id);

        this.portalID = portalID;
        this.id = id;
    }

    public static FormularioID from(final PortalID portalID, final String anId) {
        return new FormularioID(portalID, anId);
    }

    public static FormularioID from(final PortalID portalID, final UUID anId) {
        // Stores the UUID's lowercase text as the id string, next to the given portal.
        return new FormularioID(portalID, anId.toString().toLowerCase());
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public String getId() {
        return id;
    }
}
