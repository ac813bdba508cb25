/*
 * Output holding only the ID of a form record, copied from the record given to from. The private
 * constructor leaves from as the only way to build one.
 */
package br.com.obsano.b2b.application.formulario.registro.retrieve.add;

import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistro;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;

public class AddRegistroFormularioOutput {

    private FormularioRegistroID id;

    private AddRegistroFormularioOutput(final FormularioRegistroID id) {
        this.id = id;
    }

    public static AddRegistroFormularioOutput from(final FormularioRegistro registroFormulario) {
        return new AddRegistroFormularioOutput(registroFormulario.getId());
    }

    public FormularioRegistroID getId() {
        return id;
    }
}
