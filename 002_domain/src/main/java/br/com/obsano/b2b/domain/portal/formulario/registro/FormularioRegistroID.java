/*
 * Composite identifier for a form record, pairing the form's ID with a string key that is either
 * supplied or generated from a random UUID.
 */
package br.com.obsano.b2b.domain.portal.formulario.registro;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

import java.util.Objects;
import java.util.UUID;

public class FormularioRegistroID extends Identifier {

    private final FormularioID formularioID;
    private final String id;

    private FormularioRegistroID(final FormularioID formularioID, final String id) {
        Objects.requireNonNull(formularioID);
        Objects.requireNonNull(id);

        this.formularioID = formularioID;
        this.id = id;
    }

    public static FormularioRegistroID unique(final FormularioID formularioID) {
        // Generates a random UUID and passes it to the UUID overload, so generated keys are the
        // 36-character hyphenated text of a fresh UUID.
        return from(formularioID, UUID.randomUUID());
    }

    public static FormularioRegistroID from(
            final FormularioID formularioID, final String anId) {
        return new FormularioRegistroID(formularioID, anId);
    }

    public static FormularioRegistroID from(
            final FormularioID formularioID, final UUID anId) {
        // Stores the UUID's text in lower case. A null UUID fails here with NullPointerException,
        // before the constructor's checks run.
        return new FormularioRegistroID(formularioID, anId.toString().toLowerCase());
    }

    public FormularioID getFormularioID() {
        return formularioID;
    }

    public String getId() {
        return id;
    }

}
