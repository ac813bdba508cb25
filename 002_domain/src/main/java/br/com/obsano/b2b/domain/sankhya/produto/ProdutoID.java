/*
 * Product identifier wrapping a non-null string, created through the static from factories.
 */
package br.com.obsano.b2b.domain.sankhya.produto;

import br.com.obsano.b2b.domain.Identifier;

import java.util.Objects;
import java.util.UUID;

public class ProdutoID extends Identifier {

    private String id;

    private ProdutoID(String id) {
        Objects.requireNonNull(id);
        this.id = id;
    }

    public static ProdutoID from(final String anId) {
        return new ProdutoID(anId);
    }

    /**
     * UUIDs are stored as lowercase text, while from(String) keeps its input's case unchanged.
     */
    public static ProdutoID from(final UUID anId) {
        return new ProdutoID(anId.toString().toLowerCase());
    }

    public String getId() {
        return id;
    }
}
