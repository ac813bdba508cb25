/*
 * Binds the generic use case contract to a form-record identifier as input and a single-record
 * output, leaving execute to subclasses.
 */
package br.com.obsano.b2b.application.formulario.registro.retrieve.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;

public abstract class GetRegistroFormularioByIdUseCase
        extends UseCase<FormularioRegistroID, RegistroFormularioOutput> {
}
