/*
 * Identifier wrapping a non-null string id, built from raw text or from a UUID.
 */
package br.com.obsano.b2b.domain.database;

import br.com.obsano.b2b.domain.Identifier;

import java.util.Objects;
import java.util.UUID;

public class DatabaseID extends Identifier {
    private final String id;

    private DatabaseID(final String id) {
        Objects.requireNonNull(id);
        this.id = id;
    }

    public static DatabaseID from(final String anId) {
        return new DatabaseID(anId);
    }

    public static DatabaseID from(final UUID anId) {
        // A null UUID throws NullPointerException at toString, before the constructor's own null
        // check.
        return new DatabaseID(anId.toString().toLowerCase());
    }

    public String getId() {
        return id;
    }
}
