package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

import br.com.obsano.b2b.application.UseCase;

/**
 * The Class CreateSolicitacaoAcessoUseCase.
 */
public abstract class CreateSolicitacaoAcessoUseCase extends
		UseCase<CreateSolicitacaoAcessoCommand, CreateSolicitacaoAcessoOutput> {

}
