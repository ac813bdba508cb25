/*
 * Fixes the use case contract for listing records: a form identifier in, a record list output out.
 */
package br.com.obsano.b2b.application.formulario.registro.retrieve.list;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

public abstract class ListRegistroFormularioByFormularioIdUseCase extends UseCase<FormularioID, RegistroFormularioListOutput> {
}
