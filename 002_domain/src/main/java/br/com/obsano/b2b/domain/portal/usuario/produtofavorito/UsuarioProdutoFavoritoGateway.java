/*
 * Port that adds or removes a product code for a portal user, with each call returning a String
 * result.
 */
package br.com.obsano.b2b.domain.portal.usuario.produtofavorito;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.math.BigDecimal;

public interface UsuarioProdutoFavoritoGateway {
    String adicionar(PortalUsuarioID usuarioID, BigDecimal codProd);
    String remover(PortalUsuarioID usuarioID, BigDecimal codProd);
}
