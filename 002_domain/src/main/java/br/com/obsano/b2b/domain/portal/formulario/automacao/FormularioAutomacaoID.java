/*
 * Identifies an automation within a form by the owning FormularioID and a string id, both
 * required.
 */
package br.com.obsano.b2b.domain.portal.formulario.automacao;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

import java.util.Objects;
import java.util.UUID;

public class FormularioAutomacaoID extends Identifier {

    private final FormularioID formularioID;
    private final String id;

    private FormularioAutomacaoID(final FormularioID formularioID, final String id) {
        // A null form id or id throws NullPointerException before any assignment.
        Objects.requireNonNull(formularioID);
        Objects.requireNonNull(id);

        this.formularioID = formularioID;
        this.id = id;
    }

    public static FormularioAutomacaoID from(final FormularioID formularioID, final String id) {
        return new FormularioAutomacaoID(formularioID, id);
    }

    public static FormularioAutomacaoID from(final FormularioID formularioID, final UUID id) {
        // The UUID becomes its lowercase string. Both factories end in the same constructor, so
        // the null checks apply to each.
        return new FormularioAutomacaoID(formularioID, id.toString().toLowerCase());
    }
    public FormularioID getFormularioID() {
        return formularioID;
    }

    public String getId() {
        return id;
    }
}
