/*
 * Carries a form record's identifier as the result of the get-by-id use case; the private
 * constructor means instances come only from the static factory.
 */
package br.com.obsano.b2b.application.formulario.registro.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistro;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;

public class RegistroFormularioOutput {

    private FormularioRegistroID id;

    private RegistroFormularioOutput(FormularioRegistroID id){

        this.setId(id);

    }

    public static RegistroFormularioOutput from(FormularioRegistro registroFormulario) {

        return null;

    }
    public FormularioRegistroID getId() {
        return id;
    }

    /**
     * The public setter lets the identifier change after creation; the constructor also assigns
     * through it.
     */
    public void setId(FormularioRegistroID id) {
        this.id = id;
    }

}
