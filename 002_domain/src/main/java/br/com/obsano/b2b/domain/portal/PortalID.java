/*
 * Wraps a portal identifier string that is never null, built from text or from a UUID.
 */
package br.com.obsano.b2b.domain.portal;

import br.com.obsano.b2b.domain.Identifier;

import java.util.Objects;
import java.util.UUID;

public class PortalID extends Identifier {

    private final String value;

    private PortalID(final String value) {
        Objects.requireNonNull(value);
        this.value = value;
    }

    public static PortalID unique() {
        return PortalID.from(UUID.randomUUID());
    }

    public static PortalID from(final String anId) {
        return new PortalID(anId);
    }

    public static PortalID from(final UUID anId) {
        // UUIDs are stored as lower-case text, so from(UUID) and unique always yield lower case,
        // while from(String) keeps the case it is given.
        return new PortalID(anId.toString().toLowerCase());
    }

    public String getValue() {
        return value;
    }

}
