/*
 * Pairs a form field id with the value entered for it. The value is typed as Object, so readers
 * must cast it to the field's real type, and with is the only way to build one.
 */
package br.com.obsano.b2b.domain.portal.novopedido.carrinho;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;

public class NovoPedidoFormularioCampoValor {

    private FormularioCampoID campoID;

    private Object valor;

    private NovoPedidoFormularioCampoValor(final FormularioCampoID campoID,
                                           final Object valor) {
        this.campoID = campoID;
        this.valor = valor;
    }

    public static NovoPedidoFormularioCampoValor with(final FormularioCampoID campoID,
                                                      final Object valor) {
        return new NovoPedidoFormularioCampoValor(campoID, valor);
    }

    public FormularioCampoID getCampoID() {
        return this.campoID;
    }

    public Object getValor() {
        return this.valor;
    }
}
