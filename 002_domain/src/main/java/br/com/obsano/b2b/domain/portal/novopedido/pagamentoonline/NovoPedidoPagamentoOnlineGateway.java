/*
 * Declares a lookup that returns the NovoPedidoPagamentoOnline entries linked to one NovoPedidoID,
 * as a Set.
 */
package br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;

import java.util.Set;

public interface NovoPedidoPagamentoOnlineGateway {

    Set<NovoPedidoPagamentoOnline> findAllByNovoPedidoID(NovoPedidoID novoPedidoID);

}
