/*
 * Wraps a required string as the identifier of a record field.
 */
package br.com.obsano.b2b.domain.portal.database.registro.campo;

import br.com.obsano.b2b.domain.Identifier;

import java.util.Objects;
import java.util.UUID;

public class DatabaseRegistroCampoID extends Identifier {

    private final String id;

    private DatabaseRegistroCampoID(String anId) {
        // A null id throws NullPointerException here, before the field is assigned.
        Objects.requireNonNull(anId);

        this.id = anId;
    }

    public static DatabaseRegistroCampoID from(final String anId) {
        return new DatabaseRegistroCampoID(anId);
    }

    public static DatabaseRegistroCampoID from(final UUID anId) {
        // Converts the UUID to its lowercase text form, so the stored id is a plain string like
        // one passed to the other factory.
        return new DatabaseRegistroCampoID(anId.toString().toLowerCase());
    }

    public String getId() {
        return id;
    }
}
