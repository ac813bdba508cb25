/*
 * Looks up the UsuarioTrocaParceiro links for a portal user through the gateway, maps each one
 * with ParceiroOutput, and wraps the resulting list for return.
 */
package br.com.obsano.b2b.application.usuario.retrieve.list;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioContatoGateway;
import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioTrocaParceiro;

import java.util.List;

public class DefaultListParceiroUseCase extends ListParceiroUseCase {

    private final UsuarioContatoGateway gateway;

    public DefaultListParceiroUseCase(final UsuarioContatoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ListParceiroUsuarioOutput execute(final PortalUsuarioID usuarioID) {
        final List<UsuarioTrocaParceiro> parceiros = this.gateway.findAllByUsuarioId(usuarioID);
        // If the gateway finds nothing, the result still holds an empty list, because fromList
        // returns a new list instead of null.
        return ListParceiroUsuarioOutput.from(
                ParceiroOutput.fromList(parceiros)
        );
    }
}
