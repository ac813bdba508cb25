package br.com.obsano.b2b.domain.sankhya.produto.volumeanternativo;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.sankhya.produto.ProdutoID;

import java.util.Objects;
import java.util.UUID;

/**
 * Composite identifier: the id is only meaningful together with the ProdutoID it belongs to.
 */
public class VolumeAlternativoID extends Identifier {

    private ProdutoID produtoID;
    private String id;

    private VolumeAlternativoID(
            final ProdutoID parceiroID,
            final String id
    ) {
        // Both parts are required; either being null throws NullPointerException before any field
        // is set.
        Objects.requireNonNull(parceiroID);
        Objects.requireNonNull(id);

        this.produtoID = parceiroID;
        this.id = id;
    }

    public static VolumeAlternativoID from(
            final ProdutoID parceiroID,
            final String anId
    ) {
        return new VolumeAlternativoID(parceiroID, anId);
    }

    public static VolumeAlternativoID from(
            final ProdutoID parceiroID,
            final UUID anId
    ) {
        // The UUID form is lowercased; the String overload stores anId unchanged.
        return new VolumeAlternativoID(parceiroID, anId.toString().toLowerCase());
    }

    public ProdutoID getProdutoID() {
        return produtoID;
    }

    public String getId() {
        return id;
    }
}
