/*
 * Updates a user's notification setting through the user gateway and wraps the message the gateway
 * returns in an output.
 */
package br.com.obsano.b2b.application.usuario.retrieve.update;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;

public class DefaultUpdateRecebeNotificacaoUseCase extends UpdateRecebeNotificacaoUseCase {
    
	private final PortalUsuarioGateway gateway;

	public DefaultUpdateRecebeNotificacaoUseCase(PortalUsuarioGateway gateway) {
		this.gateway = gateway;
	}
	
	@Override
	public UpdateRecebeNotificacaoOutput execute(UpdateRecebeNotificacaoCommand command) {
		String message = gateway.updateRecebeNotificacao(command.getUsuarioId(), command.getRecebeNotificacao());
		
		// A null message from the gateway makes execute return null instead of an output, so
		// callers must handle null.
		if (message != null) {
			return UpdateRecebeNotificacaoOutput.from(message);
		}
		return null;
	}

}
