/*
 * Enum with exactly two constants, INCLUIR and EXCLUIR, in that declaration order.
 */
package br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.item.types;

public enum NovoPedidoHistoricoCarrinhoItemType {
    
    INCLUIR,
    EXCLUIR;
    
}
