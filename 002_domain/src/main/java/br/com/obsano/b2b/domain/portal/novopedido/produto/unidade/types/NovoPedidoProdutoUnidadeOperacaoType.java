/*
 * Defines the two unit operations, MULTIPLICA and DIVIDE, with no behaviour.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.types;

public enum NovoPedidoProdutoUnidadeOperacaoType {

    MULTIPLICA,
    DIVIDE;
}
