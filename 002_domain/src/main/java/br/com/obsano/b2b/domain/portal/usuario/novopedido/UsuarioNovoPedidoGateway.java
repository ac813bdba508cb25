/*
 * Lookup port for these aggregates: fetch one by its composite identifier, or get the list linked
 * to a portal user.
 */
package br.com.obsano.b2b.domain.portal.usuario.novopedido;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.List;

public interface UsuarioNovoPedidoGateway {
    UsuarioNovoPedido findById(UsuarioNovoPedidoID id);
    List<UsuarioNovoPedido> findByUsuario(PortalUsuarioID usuarioID);
}
