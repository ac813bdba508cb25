/*
 * Lookup contract for a dependency aggregate, keyed by a FormularioCampoID rather than by a
 * FormularioCampoDependenciaID.
 */
package br.com.obsano.b2b.domain.portal.formulario.campo.dependencia;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;

public interface FormularioCampoDependenciaGateway {

    FormularioCampoDependencia findByID(FormularioCampoID id);

}
