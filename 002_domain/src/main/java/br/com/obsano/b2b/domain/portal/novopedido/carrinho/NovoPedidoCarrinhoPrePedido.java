/*
 * Holds the pre-order form part of a cart: which form was used and the set of field values entered
 * on it. The one-argument factory starts with an empty HashSet, so an unfilled pre-order has a
 * non-null value set. The two-argument factory stores whatever set it is given, null included.
 */
package br.com.obsano.b2b.domain.portal.novopedido.carrinho;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoCarrinhoPrePedido {

    private FormularioID formularioID;

    private Set<NovoPedidoFormularioCampoValor> dados;

    private NovoPedidoCarrinhoPrePedido(final FormularioID formularioID,
                                        final Set<NovoPedidoFormularioCampoValor> dados) {
        this.formularioID = formularioID;
        this.dados = dados;
    }

    public static NovoPedidoCarrinhoPrePedido from(final FormularioID formularioID,
                                                   final Set<NovoPedidoFormularioCampoValor> dados) {
        return new NovoPedidoCarrinhoPrePedido(formularioID, dados);
    }

    public static NovoPedidoCarrinhoPrePedido from(final FormularioID formularioID) {
        return new NovoPedidoCarrinhoPrePedido(formularioID, new HashSet<>());
    }

    public FormularioID getFormularioID() {
        return this.formularioID;
    }

    public Set<NovoPedidoFormularioCampoValor> getDados() {
        return this.dados;
    }

}
