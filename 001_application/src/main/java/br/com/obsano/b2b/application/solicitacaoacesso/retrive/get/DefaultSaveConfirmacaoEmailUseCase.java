/*
 * Confirms a user's email through the gateway and sends the success email only when the
 * confirmation reports success. It returns the gateway's observation text.
 */
package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.SolicitacaoAcessoGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public class DefaultSaveConfirmacaoEmailUseCase extends SaveConfirmacaoEmailUseCase {

	private final SolicitacaoAcessoGateway gateway;
	
	public DefaultSaveConfirmacaoEmailUseCase(final SolicitacaoAcessoGateway gateway) {
		this.gateway = gateway;
	}
	
	@Override
	public SaveConfirmacaoEmailOutput execute(PortalUsuarioID usuarioID) {
		final var confirmacaoEmail = this.gateway.saveConfirmacaoEmail(usuarioID);

		if (confirmacaoEmail.isSucesso()) {
			this.gateway.sendEmailSucesso(usuarioID);
		}

		// The observation is returned even when confirmation fails. A null observation is treated
		// as a missing user and raises NotFoundException with no id.
		if (confirmacaoEmail.getObservacao() != null) {
			return SaveConfirmacaoEmailOutput.from(confirmacaoEmail.getObservacao());
		}

		throw NotFoundException.with(PortalUsuario.class, null);
	}
}
