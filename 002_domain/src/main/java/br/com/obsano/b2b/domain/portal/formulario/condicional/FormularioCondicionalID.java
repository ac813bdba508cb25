/*
 * Composite identifier of a conditional that pairs a FormularioID with a string key. Both parts
 * are required to be non-null.
 */
package br.com.obsano.b2b.domain.portal.formulario.condicional;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

import java.util.Objects;

public class FormularioCondicionalID extends Identifier {
    private final FormularioID formularioID;
    private final String id;

    /**
     * The constructor is public, so callers may skip from. Either way, a null part throws
     * NullPointerException.
     */
    public FormularioCondicionalID(FormularioID formularioID, String id) {
        Objects.requireNonNull(formularioID);
        Objects.requireNonNull(id);
        this.formularioID = formularioID;
        this.id = id;
    }

    public static FormularioCondicionalID from(FormularioID formularioID, String anId) {
        return new FormularioCondicionalID(formularioID, anId);
    }

    public FormularioID getFormularioID() {
        return formularioID;
    }

    public String getId() {
        return id;
    }
}
