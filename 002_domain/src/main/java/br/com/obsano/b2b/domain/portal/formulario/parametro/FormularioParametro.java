/*
 * Value holder that pairs a form field ID with a value of any type. It is built only through the
 * with factory and exposes read-only accessors.
 */
package br.com.obsano.b2b.domain.portal.formulario.parametro;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;

public class FormularioParametro {

    private FormularioCampoID campoID;

    /**
     * Typed as Object, so a reader must know the field's kind to cast the value back.
     */
    private Object valor;

    private FormularioParametro(
            final FormularioCampoID campoID,
            final Object valor) {

        this.campoID = campoID;
        this.valor = valor;
    }

    public static FormularioParametro with(
            final FormularioCampoID campoID,
            final Object valor) {

        return new FormularioParametro(campoID, valor);
    }

    public FormularioCampoID getCampoID() {
        return campoID;
    }

    public Object getValor() {
        return valor;
    }

}
