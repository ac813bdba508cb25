/*
 * Pairs a field ID with its string value, the element type of the set that
 * FormularioCondicionalAcaoGateway.executarFormula takes as input. It is built only through with()
 * and is read-only afterwards, with no null checks on either part.
 */
package br.com.obsano.b2b.domain.portal.formulario.condicional.acao.campo.valor;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;

public class FormularioCampoValor {

    private FormularioCampoID campoID;
    private String valor;

    private FormularioCampoValor(FormularioCampoID campoID, String valor) {
        this.campoID = campoID;
        this.valor = valor;
    }

    public static FormularioCampoValor with(FormularioCampoID campoID, String valor) {
        return new FormularioCampoValor(campoID, valor);
    }

    public FormularioCampoID getCampoID() {
        return campoID;
    }

    public String getValor() {
        return valor;
    }
}
