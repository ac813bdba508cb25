/*
 * Sets the contract for new-customer access requests: it takes a form-registration command and
 * returns the request's status output.
 */
package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.formulario.registro.create.CreateFormularioRegistroCommand;

public abstract class CreateSolicitacaoAcessoNovoClienteUseCase extends
		UseCase<CreateFormularioRegistroCommand, CreateSolicitacaoAcessoNovoClienteOutput> {

}
