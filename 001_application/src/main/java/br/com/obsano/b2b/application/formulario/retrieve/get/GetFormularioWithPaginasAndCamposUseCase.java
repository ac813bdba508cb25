/*
 * Has the same input and output types as GetFormularioByIdUseCase; only the class type tells the
 * two apart.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

public abstract class GetFormularioWithPaginasAndCamposUseCase extends UseCase<FormularioID, FormularioOutput> {
}
