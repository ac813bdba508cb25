/*
 * Input for the CEP lookup use case: a form field identifier and a CEP string, built through with
 * and read through getters.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;

public class FormularioCampoBuscaCepCommand {

    private FormularioCampoID formularioCampoID;

    /**
     * Kept as given with no format check; the lookup use case passes it unchanged to the field
     * gateway.
     */
    private String cep;

    private FormularioCampoBuscaCepCommand(FormularioCampoID formularioCampoID, String cep) {
        this.formularioCampoID = formularioCampoID;
        this.cep = cep;
    }

    public static FormularioCampoBuscaCepCommand with(FormularioCampoID formularioCampoID, String cep){
        return new FormularioCampoBuscaCepCommand(formularioCampoID, cep);
    }

    public FormularioCampoID getFormularioCampoID() {
        return formularioCampoID;
    }

    public String getCEP() {
        return cep;
    }
}
