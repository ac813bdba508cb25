/*
 * Pairs a form identifier with the set of its records as the result of the list use case, built
 * only through from.
 */
package br.com.obsano.b2b.application.formulario.registro.retrieve.list;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistro;

import java.util.Set;

public class RegistroFormularioListOutput {

    private FormularioID id;

    /**
     * The caller's set is stored as given and returned as-is by its getter, so changes made by
     * either side show through.
     */
    private Set<FormularioRegistro> registrosFormulario;

    private RegistroFormularioListOutput(FormularioID id, Set<FormularioRegistro> registrosFormulario){
        this.setId(id);
        this.registrosFormulario = registrosFormulario;
    }

    public static RegistroFormularioListOutput from(FormularioID formularioID, Set<FormularioRegistro> registrosFormulario){
        return new RegistroFormularioListOutput(formularioID, registrosFormulario);
    }

    public FormularioID getId() {
        return id;
    }

    /**
     * Only the identifier has a setter; the record set reference stays fixed after construction.
     */
    public void setId(FormularioID id) {
        this.id = id;
    }

    public Set<FormularioRegistro> getRegistrosFormulario() {
        return registrosFormulario;
    }
}
