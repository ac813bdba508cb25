/*
 * Pairs a FormularioID with a set of domain FormularioCampo objects as the result of listing a
 * form's fields. Instances come only from the static from method.
 */
package br.com.obsano.b2b.application.formulario.retrieve.list;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;

import java.util.Set;

public class CampoFormularioListOutput {

    private FormularioID id;
    /**
     * Stored as the caller's own set reference, not a copy, so later changes to that set show up
     * here.
     */
    private Set<FormularioCampo> camposFormulario;

    private CampoFormularioListOutput(final FormularioID id, Set<FormularioCampo> camposFormulario) {
        // Goes through the public setter, which is also the only way to change the id after
        // construction.
        this.setId(id);
        this.camposFormulario = camposFormulario;
    }

    public static CampoFormularioListOutput from(final FormularioID formularioID, Set<FormularioCampo> camposFormulario) {
        return new CampoFormularioListOutput(formularioID, camposFormulario);
    }

    public FormularioID getId() {
        return id;
    }

    public void setId(FormularioID id) {
        this.id = id;
    }
}
