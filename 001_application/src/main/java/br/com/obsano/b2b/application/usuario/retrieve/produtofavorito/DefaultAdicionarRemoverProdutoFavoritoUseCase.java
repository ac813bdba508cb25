/*
 * Adds a product to a user's favourites or removes it, depending on the command's flag. The
 * gateway's returned message is wrapped in the output.
 */
package br.com.obsano.b2b.application.usuario.retrieve.produtofavorito;

import br.com.obsano.b2b.domain.portal.usuario.produtofavorito.UsuarioProdutoFavoritoGateway;

import com.sankhya.util.BigDecimalUtil;

public class DefaultAdicionarRemoverProdutoFavoritoUseCase extends AdicionarRemoverProdutoFavoritoUseCase {

    private final UsuarioProdutoFavoritoGateway gateway;

    public DefaultAdicionarRemoverProdutoFavoritoUseCase(UsuarioProdutoFavoritoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public AdicionarRemoverProdutoFavoritoOutput execute(AdicionarRemoverProdutoFavoritoCommand anIn) {
        String message = null;

        // Only one of the two gateway calls runs. For example, a command built with true goes to
        // adicionar; one built with false goes to remover.
        if (anIn.isAdicionar()) {
            // The product code is converted with BigDecimalUtil.valueOf before it reaches the
            // gateway.
            message = gateway.adicionar(anIn.getUsuarioID(), BigDecimalUtil.valueOf(anIn.getCodProd()));
        } else {
            message = gateway.remover(anIn.getUsuarioID(), BigDecimalUtil.valueOf(anIn.getCodProd()));
        }

        // The gateway's message is passed through as is, so its wording is set by the gateway, not
        // by this class.
        return AdicionarRemoverProdutoFavoritoOutput.from(message);
    }
}
