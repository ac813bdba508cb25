/*
 * Identifies an argument inside a form by the owning FormularioID plus a string id, both required.
 * Because FormularioID itself carries a portal, every argument id reaches its portal through the
 * form.
 */
package br.com.obsano.b2b.domain.portal.formulario.argumento;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

import java.util.Objects;
import java.util.UUID;

public class FormularioArgumentoID extends Identifier {

    private final FormularioID formularioID;
    private final String id;

    private FormularioArgumentoID(FormularioID formularioID, final String id) {
        // Either part null throws NullPointerException before assignment.
        Objects.requireNonNull(formularioID);
        Objects.requireNonNull(id);

        this.formularioID = formularioID;
        this.id = id;
    }

    public static FormularioArgumentoID from(FormularioID formularioID, final String anId) {
        return new FormularioArgumentoID(formularioID, anId);
    }

    public static FormularioArgumentoID from(FormularioID formularioID, final UUID anId) {
        // The UUID is stored as its lowercase string, so both factories end with a string id in
        // the same constructor.
        return new FormularioArgumentoID(formularioID, anId.toString().toLowerCase());
    }

    public FormularioID getFormularioID() {
        return formularioID;
    }

    public String getId() {
        return id;
    }
}
