/*
 * Holds an access token and a refresh token. Callers build it through with, while the public
 * no-argument constructor leaves both null and there are no setters to fill them.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.models;

import java.io.Serializable;

/**
 * Objeto de response do login
 *
 */
public class UsuarioLoginResponse implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String accessToken;
	private String refreshToken;
	
	/**
	 * Construtor default.
	 */
	public UsuarioLoginResponse() {
		
	}

	private UsuarioLoginResponse(String accessToken, String refreshToken) {
		this.accessToken = accessToken;
		this.refreshToken = refreshToken;
	}
	
	public static UsuarioLoginResponse with(String accessToken, String refreshToken) {
		return new UsuarioLoginResponse(accessToken, refreshToken);
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}
	
}
