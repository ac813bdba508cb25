/*
 * Composite identifier for one field value inside one record, combining the record ID, the field
 * ID and a control string; all three are required.
 */
package br.com.obsano.b2b.domain.portal.formulario.registro.campo;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;

import java.util.Objects;

public class FormularioRegistroCampoID extends Identifier {

    private final FormularioRegistroID registroFormularioID;
    private final FormularioCampoID campoFormularioID;
    /**
     * Extra key part beside the record and field IDs. The two-argument factory fills it with a
     * single space, so it is never null and never empty.
     */
    private final String controle;

    private FormularioRegistroCampoID(
            final FormularioRegistroID registroFormularioID,
            final FormularioCampoID campoFormularioID, final String controle) {
        Objects.requireNonNull(registroFormularioID);
        Objects.requireNonNull(campoFormularioID);
        Objects.requireNonNull(controle);

        this.registroFormularioID = registroFormularioID;
        this.campoFormularioID = campoFormularioID;
        this.controle = controle;
    }

    public static FormularioRegistroCampoID from(
            final FormularioRegistroID registroFormularioID,
            final FormularioCampoID campoFormularioID,
            final String controle) {
        return new FormularioRegistroCampoID(registroFormularioID, campoFormularioID, controle);
    }

    public static FormularioRegistroCampoID from(
            final FormularioRegistroID formularioRegistroID,
            final FormularioCampoID campoFormularioID) {
        // A single space is used instead of null or an empty string, so the non-null check passes
        // and the key part still has content. Callers with no control value get this default.
        return new FormularioRegistroCampoID(formularioRegistroID, campoFormularioID, " ");
    }

    public FormularioRegistroID getRegistroFormularioID() {
        return registroFormularioID;
    }

    public FormularioCampoID getCampoFormularioID() {
        return campoFormularioID;
    }

    public String getControle() {
        return controle;
    }
}
