/*
 * Pairs a condition's FormularioCondicionalID with a set of FormularioCampoValor, keeping domain
 * types rather than strings, unlike the output classes in this package. with() passes both to the
 * private constructor, which stores the set by reference rather than copying it, so changes made
 * to that set afterwards show through getCampos().
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicionalID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.campo.valor.FormularioCampoValor;

import java.util.Set;

public class FormularioCondicionalFormulaCommand {

    private FormularioCondicionalID formularioCondicionalID;
    private Set<FormularioCampoValor> campos;

    private FormularioCondicionalFormulaCommand(FormularioCondicionalID formularioCondicionalID,
            Set<FormularioCampoValor> campos) {
        this.formularioCondicionalID = formularioCondicionalID;
        this.campos = campos;
    }

    public static FormularioCondicionalFormulaCommand with(FormularioCondicionalID formularioCondicionalID,
            Set<FormularioCampoValor> campos) {
        return new FormularioCondicionalFormulaCommand(formularioCondicionalID, campos);
    }

    public FormularioCondicionalID getFormularioCondicionalID() {
        return formularioCondicionalID;
    }

    public Set<FormularioCampoValor> getCampos() {
        return campos;
    }
}
