/*
 * Loads a portal user by id through the gateway and maps the result to a UsuarioOutput.
 */
package br.com.obsano.b2b.application.usuario.retrieve.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public class DefaultGetUsuarioByIdUseCase extends GetUsuarioByIdUseCase {
    private final PortalUsuarioGateway gateway;

    public DefaultGetUsuarioByIdUseCase(PortalUsuarioGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public UsuarioOutput execute(final PortalUsuarioID usuarioID) {
        PortalUsuario usuario = gateway.findById(usuarioID);

        // A null from the gateway becomes a NotFoundException naming PortalUsuario and the
        // requested id, so callers never receive null.
        if (usuario != null) {
            return UsuarioOutput.from(usuario);
        }

        throw NotFoundException.with(PortalUsuario.class, usuarioID);
    }
}
