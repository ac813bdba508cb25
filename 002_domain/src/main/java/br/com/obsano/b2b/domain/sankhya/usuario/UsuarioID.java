/*
 * User identifier wrapping a non-null string, created through the static from factories.
 */
package br.com.obsano.b2b.domain.sankhya.usuario;

import br.com.obsano.b2b.domain.Identifier;

import java.util.Objects;
import java.util.UUID;

public class UsuarioID extends Identifier {

    private String id;

    private UsuarioID(String id) {
        Objects.requireNonNull(id);
        this.id = id;
    }

    public static UsuarioID from(final String anId) {
        return new UsuarioID(anId);
    }

    /**
     * UUIDs become lowercase text; the String overload stores its input unchanged, as given.
     */
    public static UsuarioID from(final UUID anId) {
        return new UsuarioID(anId.toString().toLowerCase());
    }

    public String getId() {
        return id;
    }
}
