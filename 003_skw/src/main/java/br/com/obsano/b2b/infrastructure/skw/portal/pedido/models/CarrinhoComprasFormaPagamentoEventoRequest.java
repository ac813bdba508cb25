/*
 * Payment-method payload of a cart event, adding only an identifier to the shared change-event
 * base type.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.models;

import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasEventoAlteracao;

public class CarrinhoComprasFormaPagamentoEventoRequest extends CarrinhoComprasEventoAlteracao {

    private String id;

    public String getId() {
        return id;
    }
}
