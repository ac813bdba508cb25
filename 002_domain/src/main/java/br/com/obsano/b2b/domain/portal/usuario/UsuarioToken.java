/*
 * Holds an access token and a refresh token, set once through with and exposed only by getters;
 * PortalUsuarioGateway returns it from both of its token methods.
 */
package br.com.obsano.b2b.domain.portal.usuario;

import br.com.obsano.b2b.domain.ValueObject;

public class UsuarioToken extends ValueObject {

    private String accessToken;
    private String refreshToken;

    private UsuarioToken(final String accessToken, final String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public static UsuarioToken with(final String accessToken, final String refreshToken) {
        return new UsuarioToken(accessToken, refreshToken);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }


}
