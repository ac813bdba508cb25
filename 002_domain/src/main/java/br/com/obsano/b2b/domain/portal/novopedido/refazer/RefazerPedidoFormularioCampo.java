/*
 * Holds one filled form field: its FormularioCampoID, an untyped value and a descriptive text,
 * built through with.
 */
package br.com.obsano.b2b.domain.portal.novopedido.refazer;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;

public class RefazerPedidoFormularioCampo {

    private FormularioCampoID campoID;
    /**
     * Typed as Object, so readers must check its runtime type before they use it.
     */
    private Object valor;
    private String descricao;

    private RefazerPedidoFormularioCampo(
            final FormularioCampoID campoID,
            final Object valor,
            final String label) {

        this.campoID = campoID;
        this.valor = valor;
        // The label parameter is stored in descricao, so getDescricao returns whatever callers
        // passed as label.
        this.descricao = label;
    }

    public static RefazerPedidoFormularioCampo with(
            final FormularioCampoID campoID,
            final Object valor,
            final String label) {

        return new RefazerPedidoFormularioCampo(campoID, valor, label);
    }

    public FormularioCampoID getCampoID() {

        return this.campoID;
    }

    public Object getValor() {

        return this.valor;
    }

    public String getDescricao() {

        return this.descricao;
    }
}
