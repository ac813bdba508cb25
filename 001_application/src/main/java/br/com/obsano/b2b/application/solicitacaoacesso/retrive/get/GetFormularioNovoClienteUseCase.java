/*
 * Abstract use-case type that takes a FormularioID and returns a FormularioOutput;
 * DefaultGetFormularioNovoClienteUseCase supplies the checks.
 */
package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.formulario.retrieve.get.FormularioOutput;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

public abstract class GetFormularioNovoClienteUseCase extends UseCase<FormularioID, FormularioOutput> {

}
