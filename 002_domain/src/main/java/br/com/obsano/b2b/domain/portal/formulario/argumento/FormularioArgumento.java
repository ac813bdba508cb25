/*
 * Pairs an argument identifier with the identifier of a form field. It is built only through with,
 * and the field reference is never changed afterwards, since no setter exists.
 */
package br.com.obsano.b2b.domain.portal.formulario.argumento;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class FormularioArgumento extends AggregateRoot<FormularioArgumentoID> {

    private FormularioCampoID formularioCampoID;

    /**
     * The field id is not null-checked, unlike the parts of the argument id, so
     * getFormularioCampoID may return null.
     */
    private FormularioArgumento(final FormularioArgumentoID formularioArgumentoPassagemID, FormularioCampoID formularioCampoID) {
        super(formularioArgumentoPassagemID);

        this.formularioCampoID = formularioCampoID;
    }

    public static FormularioArgumento with(final FormularioArgumentoID id, final FormularioCampoID formularioCampoID) {
        final var formularioArgumento = new FormularioArgumento(id, formularioCampoID);

        return formularioArgumento;
    }

    @Override
    public void validate(ValidationHandler handler) {
        return;
    }

    public FormularioCampoID getFormularioCampoID() {
        return formularioCampoID;
    }
}
