/*
 * Wraps the controle map returned by the address-saving gateway. The map is kept by reference, not
 * copied, so changes to it stay visible to holders of the output.
 */
package br.com.obsano.b2b.application.formulario.retrieve.save;

import java.util.Map;

public class SalvarFormularioCampoEnderecoOutput {

    private Map<String, String> controle;

    private SalvarFormularioCampoEnderecoOutput(Map<String, String> controle) {
        this.controle = controle;
    }

    public static SalvarFormularioCampoEnderecoOutput with(final Map<String, String> controle) {
        return new SalvarFormularioCampoEnderecoOutput(controle);
    }

    public Map<String, String> getControle() {
        return controle;
    }

}
