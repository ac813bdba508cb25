/*
 * Composite identifier that pairs a FormularioCampoID with a string key, and both parts must be
 * non-null. The two from factories differ only in how the string key is produced.
 */
package br.com.obsano.b2b.domain.portal.formulario.campo.dependencia;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;

import java.util.Objects;
import java.util.UUID;

public class FormularioCampoDependenciaID extends Identifier {
    private final FormularioCampoID formularioCampoID;
    private final String id;

    /**
     * Objects.requireNonNull throws NullPointerException when either part is null, so no instance
     * can exist with a missing component.
     */
    private FormularioCampoDependenciaID(FormularioCampoID formularioCampoID, String id) {
        Objects.requireNonNull(formularioCampoID);
        Objects.requireNonNull(id);
        this.formularioCampoID = formularioCampoID;
        this.id = id;
    }

    public static FormularioCampoDependenciaID from(final FormularioCampoID formularioCampoID, final String anId) {
        return new FormularioCampoDependenciaID(formularioCampoID, anId);
    }

    /**
     * The UUID is rendered in its canonical hyphenated form and lowercased, so IDs built from the
     * same UUID carry identical strings. A null UUID throws NullPointerException before the
     * constructor runs.
     */
    public static FormularioCampoDependenciaID from(final FormularioCampoID formularioCampoID, final UUID andId) {
        return new FormularioCampoDependenciaID(formularioCampoID, andId.toString().toLowerCase());
    }

    public FormularioCampoID getFormularioCampoID() {
        return formularioCampoID;
    }

    public String getId() {
        return id;
    }
}
