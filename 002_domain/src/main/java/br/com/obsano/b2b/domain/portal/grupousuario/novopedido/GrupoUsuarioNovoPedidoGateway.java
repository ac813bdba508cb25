/*
 * Lookup port for these group links: fetch one by its composite ID, or list all links for one user
 * group.
 */
package br.com.obsano.b2b.domain.portal.grupousuario.novopedido;

import br.com.obsano.b2b.domain.portal.grupousuario.GrupoUsuarioID;

import java.util.List;

public interface GrupoUsuarioNovoPedidoGateway {
    GrupoUsuarioNovoPedido findById(GrupoUsuarioNovoPedidoID id);

    List<GrupoUsuarioNovoPedido> findByGrupoUsuario(GrupoUsuarioID grupoUsuarioID);
}
