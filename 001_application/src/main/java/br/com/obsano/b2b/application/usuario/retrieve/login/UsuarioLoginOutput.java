/*
 * Login result with accessToken, refreshToken and statusSA. The two from factories decide which
 * fields are filled.
 */
package br.com.obsano.b2b.application.usuario.retrieve.login;

import br.com.obsano.b2b.domain.portal.usuario.UsuarioToken;
import br.com.obsano.b2b.domain.portal.usuario.types.StatusSolicitacaoAcessoType;

public class UsuarioLoginOutput {

    private String accessToken;
    private String refreshToken;

    private StatusSolicitacaoAcessoType statusSA;

    private UsuarioLoginOutput(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    private UsuarioLoginOutput(String accessToken, String refreshToken,
                               StatusSolicitacaoAcessoType statusSA) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.statusSA = statusSA;
    }


    /**
     * Token path: statusSA stays null, which separates this result from the status path.
     */
    public static UsuarioLoginOutput from(final UsuarioToken usuarioToken) {
        return new UsuarioLoginOutput(usuarioToken.getAccessToken(), usuarioToken.getRefreshToken());
    }

    /**
     * Status path: the token fields get the fixed literals "accessToken" and "refreshToken"
     * instead of values from a UsuarioToken, and statusSA holds the given status.
     */
    public static UsuarioLoginOutput from(final StatusSolicitacaoAcessoType statusSA) {
        return new UsuarioLoginOutput("accessToken", "refreshToken", statusSA);
    }


    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public StatusSolicitacaoAcessoType getStatusSA() {
        return statusSA;
    }
}
