/*
 * Composite identifier for a form page, pairing the owning form's FormularioID with a string page
 * key; both parts are required when the identifier is built.
 */
package br.com.obsano.b2b.domain.portal.formulario.pagina;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

import java.util.Objects;

public class FormularioPaginaID extends Identifier {

    private final FormularioID formularioID;
    private final String id;

    public FormularioPaginaID(final FormularioID formularioID,
                              final String id) {
        // Both parts are null-checked, so a page ID can never exist without its owning form or its
        // key. A null for either throws NullPointerException.
        Objects.requireNonNull(formularioID);
        Objects.requireNonNull(id);

        this.formularioID = formularioID;
        this.id = id;
    }

    public static FormularioPaginaID from(final FormularioID formularioID,
                                          final String anId) {
        return new FormularioPaginaID(formularioID, anId);
    }

    public FormularioID getFormularioID() {
        return formularioID;
    }

    public String getId() {
        return id;
    }

}
