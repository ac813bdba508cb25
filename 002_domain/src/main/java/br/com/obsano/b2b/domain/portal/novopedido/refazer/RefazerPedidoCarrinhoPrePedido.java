/*
 * Holds the pre-pedido form of an existing order, in the shape
 * NovoPedidoRefazerGateway.getPrePedido returns: the form id and the set of field values filled in
 * for it. It is built only through from, which stores both values as given.
 */
package br.com.obsano.b2b.domain.portal.novopedido.refazer;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

import java.util.Set;

public class RefazerPedidoCarrinhoPrePedido {

    private FormularioID formularioID;
    private Set<RefazerPedidoFormularioCampo> dados;

    private RefazerPedidoCarrinhoPrePedido(
            final FormularioID formularioID,
            final Set<RefazerPedidoFormularioCampo> dados) {

        this.formularioID = formularioID;
        this.dados = dados;
    }

    public static RefazerPedidoCarrinhoPrePedido from(
            final FormularioID formularioID,
            final Set<RefazerPedidoFormularioCampo> dados) {

        return new RefazerPedidoCarrinhoPrePedido(formularioID, dados);
    }

    public FormularioID getFormularioID() {

        return this.formularioID;
    }

    public Set<RefazerPedidoFormularioCampo> getDados() {

        return this.dados;
    }
}
