/*
 * Carries the refresh token into the refresh-login use case; the public no-argument constructor
 * leaves it null, while with() sets it.
 */
package br.com.obsano.b2b.application.usuario.retrieve.refresh;

public class RefreshLoginCommand {

	private String refreshToken;
	
	public RefreshLoginCommand() {}
	
	private RefreshLoginCommand(String refreshToken) {
		this.refreshToken = refreshToken;
	}
	
	public static RefreshLoginCommand with(String refreshToken) {
		return new RefreshLoginCommand(refreshToken);
	}

	public String getRefreshToken() {
		return refreshToken;
	}
}
