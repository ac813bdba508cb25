/*
 * Identifier for a category within a portal, combining a PortalID with a string id; both
 * constructor arguments must be non-null.
 */
package br.com.obsano.b2b.domain.portal.categoria;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;

import java.util.Objects;

public class CategoriaID extends Identifier {

    private PortalID portalID;

    private String id;

    public CategoriaID(PortalID portalID, String id) {
        // A null portal or id throws NullPointerException; from adds nothing beyond calling this
        // constructor.
        Objects.requireNonNull(portalID);
        Objects.requireNonNull(id);
        this.portalID = portalID;
        this.id = id;
    }

    public static CategoriaID from(final PortalID portalID, final String id) {
        return new CategoriaID(portalID, id);
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public String getId() {
        return id;
    }
}
