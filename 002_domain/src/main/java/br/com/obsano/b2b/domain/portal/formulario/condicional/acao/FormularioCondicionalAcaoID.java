/*
 * Identifies an action as a pair of a FormularioCondicionalID and a string id; both parts are
 * required and final.
 */
package br.com.obsano.b2b.domain.portal.formulario.condicional.acao;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicionalID;

import java.util.Objects;

public class FormularioCondicionalAcaoID extends Identifier {

    private final FormularioCondicionalID formularioCondicionalID;
    private final String id;

    /**
     * Objects.requireNonNull throws NullPointerException for a null in either part before any
     * field is assigned, so an instance never holds a null part.
     */
    public FormularioCondicionalAcaoID(final FormularioCondicionalID formularioCondicionalID,
                                       final String id) {
        Objects.requireNonNull(formularioCondicionalID);
        Objects.requireNonNull(id);

        this.formularioCondicionalID = formularioCondicionalID;
        this.id = id;
    }

    /**
     * Factory alias for the constructor, with the same null checks.
     */
    public static FormularioCondicionalAcaoID from(final FormularioCondicionalID formularioCondicionalID,
                                                   final String anId) {
        return new FormularioCondicionalAcaoID(formularioCondicionalID, anId);
    }

    public FormularioCondicionalID getFormularioCondicionalID() {
        return formularioCondicionalID;
    }

    public String getId() {
        return id;
    }
}
