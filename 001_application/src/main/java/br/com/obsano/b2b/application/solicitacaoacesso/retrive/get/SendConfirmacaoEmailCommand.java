/*
 * Input for DefaultSendConfirmacaoEmailUseCase, pairing the portal with the email to look up. The
 * constructor is private, so instances come only from the static from factory, and there are no
 * setters.
 */
package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

import br.com.obsano.b2b.domain.portal.PortalID;

public class SendConfirmacaoEmailCommand {

	private PortalID portalID;
	private String email;
	
	private SendConfirmacaoEmailCommand(PortalID portalID, String email) {
		this.portalID = portalID;
		this.email = email;
	}
	
	public static SendConfirmacaoEmailCommand from(final PortalID portalID, final String email) {
		return new SendConfirmacaoEmailCommand(portalID, email);
	}
	
	public PortalID getPortalID() {
		return this.portalID;
	}
	
	public String getEmail() {
		return this.email;
	}
	
}
