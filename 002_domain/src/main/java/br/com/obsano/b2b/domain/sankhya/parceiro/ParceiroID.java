/*
 * Wraps a non-null string key for Parceiro and is also the parent part of every ContatoID.
 */
package br.com.obsano.b2b.domain.sankhya.parceiro;

import br.com.obsano.b2b.domain.Identifier;

import java.util.Objects;
import java.util.UUID;

public class ParceiroID extends Identifier {

    private String id;

    private ParceiroID(String id) {

        Objects.requireNonNull(id);

        this.id = id;
    }

    public static ParceiroID from(final String anId) {
        return new ParceiroID(anId);
    }

    public static ParceiroID from(final UUID anId) {
        // Lower-cases the UUID text, whereas the String overload keeps the case it is given.
        return new ParceiroID(anId.toString().toLowerCase());
    }

    public String getId() {
        return id;
    }
}
