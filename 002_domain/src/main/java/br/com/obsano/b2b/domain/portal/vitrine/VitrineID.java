/*
 * Composite identifier pairing a PortalID with a string id, created only through from.
 */
package br.com.obsano.b2b.domain.portal.vitrine;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;

import java.util.Objects;

public class VitrineID extends Identifier {

    private final PortalID portalID;
    private final String id;

    /**
     * Both parts are checked before assignment, so a null portal or id throws NullPointerException
     * out of from and no half-built ID exists.
     */
    private VitrineID(final PortalID portalID,
                      final String id) {
        Objects.requireNonNull(portalID);
        Objects.requireNonNull(id);

        this.portalID = portalID;
        this.id = id;
    }

    public static VitrineID from(final PortalID portalID,
                                 final String id) {
        return new VitrineID(portalID, id);
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public String getId() {
        return id;
    }
}
