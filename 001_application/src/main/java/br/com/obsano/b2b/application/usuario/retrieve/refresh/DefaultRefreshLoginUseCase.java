/*
 * Exchanges a refresh token for a new token pair. The authentication gateway resolves the token to
 * a portal user, the user gateway issues new access and refresh tokens for that user, and the pair
 * is copied into the output.
 */
package br.com.obsano.b2b.application.usuario.retrieve.refresh;

import br.com.obsano.b2b.domain.portal.authenticacao.PortalAutenticacaoGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.usuario.UsuarioToken;

public class DefaultRefreshLoginUseCase extends RefreshLoginUseCase {

	private final PortalUsuarioGateway gateway;
	private final PortalAutenticacaoGateway portalAutenticacaoGateway;

	public DefaultRefreshLoginUseCase(PortalUsuarioGateway gateway, PortalAutenticacaoGateway portalAutenticacaoGateway) {
		this.gateway = gateway;
		this.portalAutenticacaoGateway = portalAutenticacaoGateway;
	}

	@Override
	public RefreshLoginOutput execute(RefreshLoginCommand command) {
		// The user must be resolved first, because token generation takes the user and not the
		// token.
		PortalUsuario usuarioEncontrado = portalAutenticacaoGateway.getUsuario(command.getRefreshToken());
		UsuarioToken usuarioToken = gateway.generateTokenByUsuario(usuarioEncontrado);
		RefreshLoginOutput output = RefreshLoginOutput.from(usuarioToken);
		return output;
	}

}
