/*
 * Identifies an action field entry as a pair of its owning FormularioCondicionalAcaoID and a
 * string id. It nests one level below the action ID, which itself carries its
 * FormularioCondicionalID, so the chain leads from field entry to action to conditional.
 */
package br.com.obsano.b2b.domain.portal.formulario.condicional.acao.campo;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.FormularioCondicionalAcaoID;

import java.util.Objects;

public class FormularioCondicionalAcaoCampoID extends Identifier {

    private final FormularioCondicionalAcaoID formularioCondicionalAcaoID;
    private final String id;

    /**
     * Both parts must be non-null; Objects.requireNonNull throws NullPointerException otherwise,
     * before either field is set.
     */
    public FormularioCondicionalAcaoCampoID(final FormularioCondicionalAcaoID formularioCondicionalAcaoID,
                                             final String id) {
        Objects.requireNonNull(formularioCondicionalAcaoID);
        Objects.requireNonNull(id);

        this.formularioCondicionalAcaoID = formularioCondicionalAcaoID;
        this.id = id;
    }

    /**
     * Applies the same checks as the constructor.
     */
    public static FormularioCondicionalAcaoCampoID from(final FormularioCondicionalAcaoID formularioCondicionalAcaoID,
                                                   final String anId) {
        return new FormularioCondicionalAcaoCampoID(formularioCondicionalAcaoID, anId);
    }

    public FormularioCondicionalAcaoID getFormularioCondicionalAcaoID() {
        return formularioCondicionalAcaoID;
    }

    public String getId() {
        return id;
    }
}
