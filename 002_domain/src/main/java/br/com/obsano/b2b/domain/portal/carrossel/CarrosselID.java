/*
 * Identifier for a carousel, scoped to its portal: a PortalID plus a string id, both required to
 * be non-null.
 */
package br.com.obsano.b2b.domain.portal.carrossel;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;

import java.util.Objects;
import java.util.UUID;

public class CarrosselID extends Identifier {

    private final PortalID portalID;

    private final String id;

    private CarrosselID(final PortalID portalId, final String id) {
        // A null portal or id throws NullPointerException before any field is set.
        Objects.requireNonNull(portalId);
        Objects.requireNonNull(id);
        this.portalID = portalId;
        this.id = id;
    }

    public static CarrosselID from(final PortalID portalID, final String anId) {
        return new CarrosselID(portalID, anId);
    }

    public static CarrosselID from(final PortalID portalID, final UUID anId) {
        // The UUID form is stored as its lower-case text, e.g.
        // 123e4567-e89b-12d3-a456-426614174000. A null UUID fails on toString before the
        // constructor's check is reached.
        return new CarrosselID(portalID, anId.toString().toLowerCase());
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public String getId() {
        return id;
    }
}
