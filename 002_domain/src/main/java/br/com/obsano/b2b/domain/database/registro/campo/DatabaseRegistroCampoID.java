/*
 * Wraps a string identifier for a record field and rejects null at construction. The UUID factory
 * stores the UUID's text form in lower case.
 */
package br.com.obsano.b2b.domain.database.registro.campo;

import br.com.obsano.b2b.domain.Identifier;

import java.util.Objects;
import java.util.UUID;

public class DatabaseRegistroCampoID extends Identifier {

    private final String id;

    private DatabaseRegistroCampoID(final String id) {
        // Throws NullPointerException when the String factory receives null.
        Objects.requireNonNull(id);
        this.id = id;
    }

    public static DatabaseRegistroCampoID from(final String anId) {
        return new DatabaseRegistroCampoID(anId);
    }

    /**
     * A null UUID fails on toString before the constructor runs.
     */
    public static DatabaseRegistroCampoID from(final UUID anId) {
        return new DatabaseRegistroCampoID(anId.toString().toLowerCase());
    }

    public String getId() {
        return id;
    }
}
