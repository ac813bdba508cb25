/*
 * Composite identifier for an alternative volume: the owning product's ProdutoID plus a local
 * string id, both required non-null and built through the from factories.
 */
package br.com.obsano.b2b.domain.sankhya.produto.volumeanternativo;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.sankhya.produto.ProdutoID;

import java.util.Objects;
import java.util.UUID;

public class VolumeAlternativoID extends Identifier {

    private ProdutoID produtoID;
    private String id;

    private VolumeAlternativoID(
            final ProdutoID produtoID,
            final String id
    ) {
        // Either null argument throws NullPointerException here, so every instance carries both
        // parts.
        Objects.requireNonNull(produtoID);
        Objects.requireNonNull(id);

        this.produtoID = produtoID;
        this.id = id;
    }

    public static VolumeAlternativoID from(
            final ProdutoID produtoID,
            final String anId
    ) {
        return new VolumeAlternativoID(produtoID, anId);
    }

    public static VolumeAlternativoID from(
            final ProdutoID produtoID,
            final UUID anId
    ) {
        // The UUID becomes lowercase text, matching how ProdutoID.from(UUID) formats its ids.
        return new VolumeAlternativoID(produtoID, anId.toString().toLowerCase());
    }

    public ProdutoID getProdutoID() {
        return produtoID;
    }

    public String getId() {
        return id;
    }
}
