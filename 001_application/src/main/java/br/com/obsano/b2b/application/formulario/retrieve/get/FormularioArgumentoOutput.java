/*
 * Flattens form arguments into output pairs of field id string and argument id string; fromSet
 * maps a whole set through from.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.argumento.FormularioArgumento;

import java.util.HashSet;
import java.util.Set;

public class FormularioArgumentoOutput {

    private String campoID;

    private String argumento;

    private FormularioArgumentoOutput(

            String campoID, String argumento) {

        this.campoID = campoID;
        this.argumento = argumento;

    }

    public static FormularioArgumentoOutput from(FormularioArgumento formularioArgumento) {

        // Reads the id string from the argument's field reference and from the argument's own id;
        // a null reference at either step throws a NullPointerException.
        return new FormularioArgumentoOutput(formularioArgumento.getFormularioCampoID().getId(), formularioArgumento.getId().getId());

    }

    public static Set<FormularioArgumentoOutput> fromSet(Set<FormularioArgumento> argumentos) {

        Set<FormularioArgumentoOutput> argumentoOutputs = new HashSet<>();

        // A null set gives an empty, mutable HashSet rather than null, so callers can iterate
        // without a null check.
        if(argumentos == null ) return  argumentoOutputs;

        // This class does not override equals or hashCode, so each argument yields its own element
        // and none collapse.
        for(FormularioArgumento argumento : argumentos) {

            argumentoOutputs.add(from(argumento));

        }

        return argumentoOutputs;

    }

    public String getCampoID() {
        return campoID;
    }

    public String getArgumento() {
        return argumento;
    }
}
