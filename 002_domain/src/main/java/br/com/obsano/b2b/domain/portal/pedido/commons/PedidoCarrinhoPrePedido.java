/*
 * Pairs a form id with the set of filled form fields, the same shape PedidoCarrinhoCheckout uses
 * but without the negotiation type and the discount.
 */
package br.com.obsano.b2b.domain.portal.pedido.commons;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

import java.util.Set;

public class PedidoCarrinhoPrePedido {

    private FormularioID formularioID;
    private Set<PedidoFormularioCampo> dados;

    private PedidoCarrinhoPrePedido(FormularioID formularioID, Set<PedidoFormularioCampo> dados) {
        this.formularioID = formularioID;
        this.dados = dados;
    }

    /**
     * Accepts both arguments unchecked; a null or empty set is stored as is.
     */
    public static PedidoCarrinhoPrePedido from(FormularioID formularioID, Set<PedidoFormularioCampo> dados) {
        return new PedidoCarrinhoPrePedido(formularioID, dados);
    }

    public FormularioID getFormularioID() {
        return formularioID;
    }

    public Set<PedidoFormularioCampo> getDados() {
        return dados;
    }
}
