/*
 * Aggregate root for a favourite-product record that holds nothing but its identifier. The private
 * constructor forces creation through with, and validate reports no errors.
 */
package br.com.obsano.b2b.domain.portal.usuario.produtofavorito;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class UsuarioProdutoFavorito extends AggregateRoot<UsuarioProdutoFavoritoID> {

    private UsuarioProdutoFavorito(UsuarioProdutoFavoritoID usuarioProdutoFavoritoID) {
        super(usuarioProdutoFavoritoID);
    }

    public static UsuarioProdutoFavorito with(UsuarioProdutoFavoritoID usuarioProdutoFavoritoID) {
        return new UsuarioProdutoFavorito(usuarioProdutoFavoritoID);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }
}
