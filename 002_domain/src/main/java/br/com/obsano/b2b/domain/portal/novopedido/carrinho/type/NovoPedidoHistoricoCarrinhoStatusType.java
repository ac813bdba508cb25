/*
 * Lists the three status values a cart history record can take.
 */
package br.com.obsano.b2b.domain.portal.novopedido.carrinho.type;

public enum NovoPedidoHistoricoCarrinhoStatusType {

    EM_ANDAMENTO,

    CONCLUIDO,

    EXCLUIDO

}
