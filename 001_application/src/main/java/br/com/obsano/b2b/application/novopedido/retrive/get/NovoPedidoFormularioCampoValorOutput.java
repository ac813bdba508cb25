/*
 * Output form of one form field value from a redo-order. It flattens the field id to a string and
 * carries the value and description, and its fromList is shared by the checkout and pre-order
 * outputs.
 */
package br.com.obsano.b2b.application.novopedido.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoFormularioCampo;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoFormularioCampoValorOutput {

    private String campoID;

    private Object valor;

    /**
     * Filled from the domain field's getDescricao.
     */
    private String label;

    private NovoPedidoFormularioCampoValorOutput(String campoID, Object valor, String label) {
        this.campoID = campoID;
        this.valor = valor;
        this.label = label;
    }

    public static NovoPedidoFormularioCampoValorOutput from(RefazerPedidoFormularioCampo campoValor) {
        return new NovoPedidoFormularioCampoValorOutput(campoValor.getCampoID().getId(),
                campoValor.getValor(), campoValor.getDescricao());
    }

    /**
     * Takes and returns Sets despite its name. The result is a new HashSet with one entry per
     * input element, since equals is not overridden here, and its order is unspecified.
     */
    public static Set<NovoPedidoFormularioCampoValorOutput> fromList(Set<RefazerPedidoFormularioCampo> camposValores) {
        Set<NovoPedidoFormularioCampoValorOutput> outputs = new HashSet<>();
        for (RefazerPedidoFormularioCampo campoValor : camposValores) {
            outputs.add(NovoPedidoFormularioCampoValorOutput.from(campoValor));
        }
        return outputs;
    }

    public String getCampoID() {
        return campoID;
    }

    public Object getValor() {
        return valor;
    }

    public String getLabel() {
        return label;
    }
}
