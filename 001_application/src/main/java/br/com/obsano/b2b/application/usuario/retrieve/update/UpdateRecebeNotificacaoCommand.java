/*
 * Pairs a user ID with the notification flag for the update use case. The flag stays a String
 * exactly as given, so which values are accepted is left to the gateway. There are no setters, so
 * the values are fixed once from() builds the command.
 */
package br.com.obsano.b2b.application.usuario.retrieve.update;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public class UpdateRecebeNotificacaoCommand {
	
	private PortalUsuarioID usuarioId;
	private String recebeNotificacao;
	
	private UpdateRecebeNotificacaoCommand(PortalUsuarioID usuarioId, String recebeNotificacao) {
		this.usuarioId = usuarioId;
		this.recebeNotificacao = recebeNotificacao;
	}
	
	public static UpdateRecebeNotificacaoCommand from(PortalUsuarioID usuarioId, String recebeNotificacao) {
		return new UpdateRecebeNotificacaoCommand(usuarioId, recebeNotificacao);
	}

	public PortalUsuarioID getUsuarioId() {
		return usuarioId;
	}

	public String getRecebeNotificacao() {
		return recebeNotificacao;
	}

}
