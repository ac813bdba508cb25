/*
 * Resends the access-request confirmation email for a portal and email address.
 */
package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.SolicitacaoAcessoGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;

public class DefaultSendConfirmacaoEmailUseCase extends SendConfirmacaoEmailUseCase {
	
	private final SolicitacaoAcessoGateway gateway;
	
	public DefaultSendConfirmacaoEmailUseCase(final SolicitacaoAcessoGateway gateway) {
		this.gateway = gateway;
	}

	@Override
	public SendConfirmacaoEmailOutput execute(SendConfirmacaoEmailCommand command) {
		final var usuario = this.gateway
				.findUsuarioSolicitacaoAcessoByEmail(command.getPortalID(), command.getEmail());

		if (usuario != null) {
			// Sending requires a user created by an access request (isOrigemSA) whose request has
			// no finalization date; otherwise a failure message is returned instead of an
			// exception.
			if (usuario.isOrigemSA() && usuario.getDtFinalizacaoSA() == null) {
				// The sent state is recorded before the email goes out, the same order used when a
				// request is created.
				this.gateway.updateEnvioConfirmacaoSolicitacaoAcesso(
						usuario.getId());

				this.gateway.sendEmailConfirmacao(command.getPortalID(),
						command.getEmail(), usuario.getId().getId(), usuario.getNome());

				return SendConfirmacaoEmailOutput
						.from("Email de confirmação enviado com sucesso!");
			} else {
				return SendConfirmacaoEmailOutput
						.from("Não foi possível enviar o email de confirmação!");
			}
		}

		// Only an unknown email reaches this point.
		throw NotFoundException.with(PortalUsuario.class, null);
	}

}
