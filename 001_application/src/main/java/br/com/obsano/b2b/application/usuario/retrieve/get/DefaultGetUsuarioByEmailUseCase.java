/*
 * Looks up a portal user by portal and email through the gateway and returns the user's id and
 * name as a UsuarioOutput.
 */
package br.com.obsano.b2b.application.usuario.retrieve.get;

import br.com.obsano.b2b.domain.exceptions.TempoExpiradoAlterarSenhaException;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;

public class DefaultGetUsuarioByEmailUseCase extends GetUsuarioByEmailUseCase {
    private final PortalUsuarioGateway gateway;

    public DefaultGetUsuarioByEmailUseCase(PortalUsuarioGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public UsuarioOutput execute(final GetUsuarioByEmailCommand command) {
        PortalUsuario usuario = gateway.findByEmail(command.getPortalID(), command.getEmail());

        // A missing user is reported with TempoExpiradoAlterarSenhaException and an
        // email-not-found message, whereas the lookup by id throws NotFoundException.
        if (usuario == null) {
            throw new TempoExpiradoAlterarSenhaException("Email não localizado!");
        }

        return UsuarioOutput.from(usuario);
    }
}
