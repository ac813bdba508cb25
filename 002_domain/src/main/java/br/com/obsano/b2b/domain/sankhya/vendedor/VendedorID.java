/*
 * Seller identifier wrapping a non-null string, created only through the static from factories.
 */
package br.com.obsano.b2b.domain.sankhya.vendedor;

import br.com.obsano.b2b.domain.Identifier;

import java.util.Objects;
import java.util.UUID;

public class VendedorID extends Identifier {

    private String id;

    private VendedorID(String id) {
        Objects.requireNonNull(id);
        this.id = id;
    }

    public static VendedorID from(final String anId) {
        return new VendedorID(anId);
    }

    /**
     * A UUID is stored as its lowercase text form; a null UUID throws on toString.
     */
    public static VendedorID from(final UUID anId) {
        return new VendedorID(anId.toString().toLowerCase());
    }

    public String getId() {
        return id;
    }
}
