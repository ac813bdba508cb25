/*
 * Persists a set of cart items under the string ID of their cart.
 */
package br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.item;

import java.util.Set;

public interface NovoPedidoHistoricoCarrinhoItemGateway {

  void saveItens(final String carrinhoID,
                 final Set<NovoPedidoHistoricoCarrinhoItem> itens);

}
