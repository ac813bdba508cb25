/*
 * Closed set of two constants, INCLUIR and DESTACAR, with no fields or methods.
 */
package br.com.obsano.b2b.domain.portal.novopedido.types;

public enum NovoPedidoApresentacaoDescontoType {
    INCLUIR,
    DESTACAR
}
