/*
 * Output form of a redo-order pre-order: the form id as a string plus the form field values. The
 * values are mapped by NovoPedidoFormularioCampoValorOutput.fromList, the same mapper the checkout
 * output uses.
 */
package br.com.obsano.b2b.application.novopedido.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCarrinhoPrePedido;

import java.util.Set;

public class NovoPedidoCarrinhoPrePedidoOutput {

    private String formularioID;

    private Set<NovoPedidoFormularioCampoValorOutput> dados;

    private NovoPedidoCarrinhoPrePedidoOutput(String formularioID, Set<NovoPedidoFormularioCampoValorOutput> dados) {
        this.formularioID = formularioID;
        this.dados = dados;
    }

    public static NovoPedidoCarrinhoPrePedidoOutput from(RefazerPedidoCarrinhoPrePedido prePedido) {
        // Both getFormularioID and getDados must be non-null, since the id is unwrapped and the
        // set is iterated.
        return new NovoPedidoCarrinhoPrePedidoOutput(prePedido.getFormularioID().getId(), NovoPedidoFormularioCampoValorOutput
                .fromList(prePedido.getDados()));
    }

    public String getFormularioID() {
        return formularioID;
    }

    public Set<NovoPedidoFormularioCampoValorOutput> getDados() {
        return dados;
    }
}
