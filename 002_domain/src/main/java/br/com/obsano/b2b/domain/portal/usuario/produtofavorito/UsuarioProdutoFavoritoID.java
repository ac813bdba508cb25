/*
 * Composite identifier made of the portal user plus a string registration code, both mandatory and
 * assigned only in the private constructor.
 */
package br.com.obsano.b2b.domain.portal.usuario.produtofavorito;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.Objects;

public class UsuarioProdutoFavoritoID extends Identifier {
    private PortalUsuarioID usuarioID;
    private String codRegProdFavorito;

    /**
     * Nulls are rejected with NullPointerException. The code string is kept exactly as passed, and
     * an empty string passes. Unlike the UUID overload in the access-permission identifier, no
     * case folding happens here.
     */
    private UsuarioProdutoFavoritoID(PortalUsuarioID usuarioID, String codRegProdFavorito) {
        Objects.requireNonNull(usuarioID);
        Objects.requireNonNull(codRegProdFavorito);

        this.usuarioID = usuarioID;
        this.codRegProdFavorito = codRegProdFavorito;
    }

    public static UsuarioProdutoFavoritoID with(PortalUsuarioID usuarioID, String codRegProdFavorito) {
        return new UsuarioProdutoFavoritoID(usuarioID, codRegProdFavorito);
    }

    public PortalUsuarioID getUsuarioID() {
        return usuarioID;
    }

    public String getCodRegProdFavorito() {
        return codRegProdFavorito;
    }
}
