/*
 * Composite key pairing a string id with the VitrineID it belongs to, built only through from.
 */
package br.com.obsano.b2b.domain.portal.vitrine.linkrodape;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineID;

import java.util.Objects;

public class VitrineLinkRodapeID extends Identifier {

    private final VitrineID vitrineID;
    private final String id;

    private VitrineLinkRodapeID(VitrineID vitrineID, String id) {

        // Both parts are required: a null vitrineID or id throws NullPointerException here, so
        // from never yields a half-built key.
        Objects.requireNonNull(vitrineID);
        Objects.requireNonNull(id);

        this.vitrineID = vitrineID;
        this.id = id;
    }

    public static VitrineLinkRodapeID from(VitrineID vitrineID, String id) {
        return new VitrineLinkRodapeID(vitrineID, id);
    }

    public VitrineID getVitrineID() {
        return vitrineID;
    }

    public String getId() {
        return id;
    }
}
