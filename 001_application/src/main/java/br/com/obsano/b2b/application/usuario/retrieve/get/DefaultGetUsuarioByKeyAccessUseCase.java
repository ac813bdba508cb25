/*
 * Finds a portal user by portal and access key and maps any match to a UsuarioOutput.
 */
package br.com.obsano.b2b.application.usuario.retrieve.get;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;

public class DefaultGetUsuarioByKeyAccessUseCase extends GetUsuarioByKeyAccessUseCase {
    private final PortalUsuarioGateway gateway;

    public DefaultGetUsuarioByKeyAccessUseCase(PortalUsuarioGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public UsuarioOutput execute(final GetUsuarioByKeyAccessCommand command) {
        // Only portalID and keyAccess reach the gateway; this use case never reads the command's
        // password.
        PortalUsuario usuario = gateway.findByAccessKey(command.getPortalID(), command.getKeyAccess());

        if (usuario != null) {
            return UsuarioOutput.from(usuario);
        }

        // When nothing matches it returns null instead of throwing, so callers must check the
        // result.
        return null;
    }
}
