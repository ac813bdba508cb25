/*
 * Identifies a form field by its owning form's identifier plus a string id. Both parts must be
 * non-null, and the UUID factory stores the UUID's text in lower case.
 */
package br.com.obsano.b2b.domain.portal.formulario.campo;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

import java.util.Objects;
import java.util.UUID;

public class FormularioCampoID extends Identifier {

    private final FormularioID formularioID;
    private final String id;

    private FormularioCampoID(FormularioID formularioID, String id) {
        Objects.requireNonNull(formularioID);
        Objects.requireNonNull(id);
        this.formularioID = formularioID;
        this.id = id;
    }

    public static FormularioCampoID from(final FormularioID formularioID, final String anId) {
        return new FormularioCampoID(formularioID, anId);
    }

    /**
     * A null UUID throws NullPointerException at toString, before the constructor's own checks
     * run.
     */
    public static FormularioCampoID from(final FormularioID formularioID, final UUID anId) {
        return new FormularioCampoID(formularioID, anId.toString().toLowerCase());
    }

    public FormularioID getFormularioID() {
        return formularioID;
    }

    public String getId() {
        return this.id;
    }

}
