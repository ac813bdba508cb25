/*
 * Aggregate that carries nothing but its composite identifier. The static factory with wraps an ID
 * through the private constructor, and validate adds no errors to the handler.
 */
package br.com.obsano.b2b.domain.portal.formulario.campo.dependencia;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class FormularioCampoDependencia extends AggregateRoot<FormularioCampoDependenciaID> {

    private FormularioCampoDependencia(FormularioCampoDependenciaID formularioCampoDependenciaID) {
        super(formularioCampoDependenciaID);
    }

    public static FormularioCampoDependencia with(final FormularioCampoDependenciaID id) {
        return new FormularioCampoDependencia(id);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

}
