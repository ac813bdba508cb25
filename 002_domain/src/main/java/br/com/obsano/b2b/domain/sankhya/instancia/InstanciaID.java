/*
 * Wraps a non-null string key for Instancia, taken from text as given or from a UUID.
 */
package br.com.obsano.b2b.domain.sankhya.instancia;

import br.com.obsano.b2b.domain.Identifier;

import java.util.Objects;
import java.util.UUID;

public class InstanciaID extends Identifier {

    private String id;

    private InstanciaID(String id) {

        // A null id from either factory fails here with NullPointerException; a null UUID fails
        // earlier, on toString.
        Objects.requireNonNull(id);

        this.id = id;
    }

    public static InstanciaID from(final String anId) {
        return new InstanciaID(anId);
    }

    public static InstanciaID from(final UUID anId) {
        return new InstanciaID(anId.toString().toLowerCase());
    }

    public String getId() {
        return id;
    }
}
