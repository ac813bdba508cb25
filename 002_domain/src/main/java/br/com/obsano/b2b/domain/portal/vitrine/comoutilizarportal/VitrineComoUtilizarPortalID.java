/*
 * Identifier for one VitrineComoUtilizarPortal entry, scoped to its Vitrine by holding the full
 * VitrineID, so the chain reaches back to a PortalID.
 */
package br.com.obsano.b2b.domain.portal.vitrine.comoutilizarportal;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineID;

import java.util.Objects;

public class VitrineComoUtilizarPortalID extends Identifier {

    private final VitrineID vitrineID;
    private final String id;

    /**
     * Rejects a null vitrineID or id with NullPointerException; the nested VitrineID already
     * refused a null portal when it was built.
     */
    private VitrineComoUtilizarPortalID(final VitrineID vitrineID,
                                        final String id) {
        Objects.requireNonNull(vitrineID);
        Objects.requireNonNull(id);

        this.vitrineID = vitrineID;
        this.id = id;
    }

    public static VitrineComoUtilizarPortalID from(final VitrineID vitrineID,
                                                   final String id) {
        return new VitrineComoUtilizarPortalID(vitrineID, id);
    }

    public VitrineID getVitrineID() {
        return vitrineID;
    }

    public String getId() {
        return id;
    }
}
