/*
 * Asks the gateway for a new token for a user and a parceiro ID, and reuses the login output so
 * callers receive the same token fields as a normal login.
 */
package br.com.obsano.b2b.application.usuario.retrieve.login.trocaparceiro;

import br.com.obsano.b2b.application.usuario.retrieve.login.UsuarioLoginOutput;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.usuario.UsuarioToken;

public class DefaultTrocaParceiroUseCase extends TrocaParceiroUseCase {

    private final PortalUsuarioGateway gateway;

    public DefaultTrocaParceiroUseCase(PortalUsuarioGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public UsuarioLoginOutput execute(final TrocaParceiroCommand command) {
        final UsuarioToken usuarioToken = this.gateway.generateTokenTrocaParceiro(
                command.getUsuarioID(),
                command.getParceiroID()
        );
        // As on the regular token login path, statusSA in this output stays null.
        return UsuarioLoginOutput.from(usuarioToken);
    }
}
