/*
 * Records one answered form field as its field id, its value and a text description.
 */
package br.com.obsano.b2b.domain.portal.pedido.commons;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;

public class PedidoFormularioCampo {

    private FormularioCampoID campoID;
    /**
     * Typed as Object so a field can hold any kind of answer, which means readers must inspect or
     * cast it themselves.
     */
    private Object valor;
    private String descricao;

    /**
     * The label parameter is stored in descricao and returned by getDescricao.
     */
    private PedidoFormularioCampo(FormularioCampoID campoID, Object valor, String label) {
        this.campoID = campoID;
        this.valor = valor;
        this.descricao = label;
    }

    public static PedidoFormularioCampo with(FormularioCampoID campoID, Object valor, String label) {
        return new PedidoFormularioCampo(campoID, valor, label);
    }

    public FormularioCampoID getCampoID() {
        return campoID;
    }

    public Object getValor() {
        return valor;
    }

    public String getDescricao() {
        return descricao;
    }
}
