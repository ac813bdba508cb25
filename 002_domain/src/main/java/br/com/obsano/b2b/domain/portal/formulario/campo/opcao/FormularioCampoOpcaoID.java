/*
 * Composite identifier of an option that pairs a FormularioCampoID with a string value. The
 * constructor requires both to be non-null and throws NullPointerException otherwise.
 */
package br.com.obsano.b2b.domain.portal.formulario.campo.opcao;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;

import java.util.Objects;
import java.util.UUID;

public class FormularioCampoOpcaoID extends Identifier {
    /**
     * These fields are not final, but no method in this class reassigns them after construction.
     */
    private FormularioCampoID formularioCampoID;
    private String valor;

    private FormularioCampoOpcaoID(FormularioCampoID formularioCampoID, String valor) {
        Objects.requireNonNull(formularioCampoID);
        Objects.requireNonNull(valor);
        this.formularioCampoID = formularioCampoID;
        this.valor = valor;
    }

    public static FormularioCampoOpcaoID from(final FormularioCampoID formularioCampoID, final String anId) {
        return new FormularioCampoOpcaoID(formularioCampoID, anId);
    }

    /**
     * UUID overload: the UUID's string form is lowercased and becomes the option value. A null
     * UUID fails with NullPointerException at toString.
     */
    public static FormularioCampoOpcaoID from(final FormularioCampoID formularioCampoID, final UUID anId) {
        return new FormularioCampoOpcaoID(formularioCampoID, anId.toString().toLowerCase());
    }

    public FormularioCampoID getFormularioCampoID() {
        return formularioCampoID;
    }

    public String getValor() {
        return valor;
    }
}
