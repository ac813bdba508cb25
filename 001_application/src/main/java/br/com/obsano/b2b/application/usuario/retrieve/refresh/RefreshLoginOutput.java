/*
 * Holds the access and refresh tokens returned by a refresh login. It is built only through
 * from(), which copies both strings out of a UsuarioToken, so the output keeps no reference to
 * that token object.
 */
package br.com.obsano.b2b.application.usuario.retrieve.refresh;

import br.com.obsano.b2b.domain.portal.usuario.UsuarioToken;

public class RefreshLoginOutput {
	
	private String accessToken;
	private String refreshToken;
	
	private RefreshLoginOutput(String accessToken, String refreshToken) {
		this.accessToken = accessToken;
		this.refreshToken = refreshToken;
	}
	
	public static RefreshLoginOutput from(UsuarioToken usuarioToken) {
		return new RefreshLoginOutput(usuarioToken.getAccessToken(), usuarioToken.getRefreshToken());
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

}
