/*
 * Form payload of a cart event, carrying a form identifier and a record identifier on top of the
 * shared change-event base type.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.models;

import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasEventoAlteracao;

public class CarrinhoComprasFormularioEventoRequest extends CarrinhoComprasEventoAlteracao {

    private String formularioID;
    private String registroID;

    public String getFormularioID() {
        return formularioID;
    }

    public String getRegistroID() {
        return registroID;
    }
}
