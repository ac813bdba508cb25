/*
 * Wraps a non-null string key for Campo, built from text as given or from a UUID.
 */
package br.com.obsano.b2b.domain.sankhya.campo;

import br.com.obsano.b2b.domain.Identifier;

import java.util.Objects;
import java.util.UUID;

public class CampoID extends Identifier {

    private String id;

    private CampoID(String id) {

        Objects.requireNonNull(id);

        this.id = id;
    }

    public static CampoID from(final String anId) {
        return new CampoID(anId);
    }

    public static CampoID from(final UUID anId) {
        // Stores the UUID's hyphenated text in lower case, while the String overload keeps
        // whatever case it is given.
        return new CampoID(anId.toString().toLowerCase());
    }

    public String getId() {
        return id;
    }
}
