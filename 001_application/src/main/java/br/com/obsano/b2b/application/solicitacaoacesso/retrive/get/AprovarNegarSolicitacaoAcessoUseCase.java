package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

import br.com.obsano.b2b.application.UseCase;

/**
 * The Class AprovarNegarSolicitacaoAcessoUseCase.
 */
public abstract class AprovarNegarSolicitacaoAcessoUseCase extends
		UseCase<AprovarNegarSolicitacaoAcessoCommand, AprovarNegarSolicitacaoAcessoOutput> {

}
