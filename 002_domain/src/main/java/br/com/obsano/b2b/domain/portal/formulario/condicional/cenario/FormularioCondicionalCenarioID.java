/*
 * Identifies a scenario as a pair of its owning FormularioCondicionalID and a string id, mirroring
 * FormularioCondicionalAcaoID for actions.
 */
package br.com.obsano.b2b.domain.portal.formulario.condicional.cenario;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicionalID;

import java.util.Objects;

public class FormularioCondicionalCenarioID extends Identifier {

    private final FormularioCondicionalID condicionalID;
    private final String id;

    /**
     * Throws NullPointerException via Objects.requireNonNull if either part is null, before
     * anything is assigned.
     */
    public FormularioCondicionalCenarioID(final FormularioCondicionalID condicionalID,
                                          final String id) {
        Objects.requireNonNull(condicionalID);
        Objects.requireNonNull(id);

        this.condicionalID = condicionalID;
        this.id = id;
    }

    public static FormularioCondicionalCenarioID from(final FormularioCondicionalID condicionalID,
                                                      final String anId) {
        return new FormularioCondicionalCenarioID(condicionalID, anId);
    }

    /**
     * The getter is named after the owning conditional's ID type rather than the field
     * condicionalID; both refer to the same value.
     */
    public FormularioCondicionalID getFormularioCondicionalID() {
        return condicionalID;
    }

    public String getId() {
        return id;
    }
}
