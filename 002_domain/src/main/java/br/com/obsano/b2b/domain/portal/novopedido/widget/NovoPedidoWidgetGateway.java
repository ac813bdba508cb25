/*
 * Declares widget lookups: a list by NovoPedidoID and user, one widget by its composite id, and a
 * set of every widget for a NovoPedidoID.
 */
package br.com.obsano.b2b.domain.portal.novopedido.widget;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.List;
import java.util.Set;

public interface NovoPedidoWidgetGateway {

    List<NovoPedidoWidget> findByNovoPedidoID(NovoPedidoID novoPedidoID, PortalUsuarioID usuarioID);

    NovoPedidoWidget findById(NovoPedidoWidgetID novoPedidoWidgetID);

    Set<NovoPedidoWidget> findAll(NovoPedidoID novoPedidoID);

}
