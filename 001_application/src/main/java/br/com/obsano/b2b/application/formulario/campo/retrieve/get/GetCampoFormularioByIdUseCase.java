/*
 * Use case contract that turns a form field ID into that field's output view.
 */
package br.com.obsano.b2b.application.formulario.campo.retrieve.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;

public abstract class GetCampoFormularioByIdUseCase extends UseCase<FormularioCampoID, CampoFormularioOutput> {
}
