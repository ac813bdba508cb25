/*
 * Carries the input for saving a form-field address: the field id, cep, bairro, logradouro and a
 * String-to-String controle map. It is built only through the static with factory. The constructor
 * assigns each value without validation, so nulls and empty strings are accepted. The map is kept
 * by reference, so changes the caller makes after with() are visible through getControle.
 */
package br.com.obsano.b2b.application.formulario.retrieve.save;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;

import java.util.Map;

public class SalvarFormularioCampoEnderecoCommand {

    private FormularioCampoID formularioCampoID;
    private String cep;
    private String bairro;
    private String logradouro;
    private Map<String, String> controle;

    private SalvarFormularioCampoEnderecoCommand(final FormularioCampoID formularioCampoID,
                                                 final String cep, final String bairro,
                                                 final String logradouro, final Map<String, String> controle) {
        this.formularioCampoID = formularioCampoID;
        this.cep = cep;
        this.bairro = bairro;
        this.logradouro = logradouro;
        this.controle = controle;
    }

    /**
     * Parameters come in the order id, cep, bairro, logradouro, controle. Passing two Strings in
     * the wrong slot compiles but swaps the fields.
     */
    public static SalvarFormularioCampoEnderecoCommand with(final FormularioCampoID formularioCampoID,
                                                            final String cep, final String bairro, final String logradouro,
                                                            final Map<String, String> controle) {
        return new SalvarFormularioCampoEnderecoCommand(formularioCampoID, cep, bairro, logradouro, controle);
    }

    public FormularioCampoID getFormularioCampoID() {
        return formularioCampoID;
    }

    /**
     * The upper-case name holds the same value stored in the cep field.
     */
    public String getCEP() {
        return cep;
    }

    public String getBairro() {
        return bairro;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public Map<String, String> getControle() {
        return controle;
    }
}
