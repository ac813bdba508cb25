/*
 * Persistence contract for carts. saveCarrinho returns a String ID, which is the type findById and
 * concluirCarrinho take. updateCarrinho receives both the current and the new cart and uses a flag
 * to say whether the items are saved as well.
 */
package br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;

import java.math.BigDecimal;

public interface NovoPedidoHistoricoCarrinhoGateway {

  String saveCarrinho(final NovoPedidoHistoricoCarrinho carrinho);

  NovoPedidoHistoricoCarrinho findById(final String id);

  NovoPedidoHistoricoCarrinho findCarrinhosPendentes(final NovoPedidoID id);

  void updateCarrinho(final NovoPedidoHistoricoCarrinho carrinhoAtual,
                      final NovoPedidoHistoricoCarrinho carrinhoNovo,
                      final boolean salvarItens);

  void concluirCarrinho(final String id,
                        final BigDecimal nuNota);

}
