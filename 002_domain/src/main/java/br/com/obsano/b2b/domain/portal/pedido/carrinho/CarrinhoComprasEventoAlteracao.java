/*
 * Empty abstract base that lets one event field carry item, form or payment-method changes.
 */
package br.com.obsano.b2b.domain.portal.pedido.carrinho;

public abstract class CarrinhoComprasEventoAlteracao {

}
