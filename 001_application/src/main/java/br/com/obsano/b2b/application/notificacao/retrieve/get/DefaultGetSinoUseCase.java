/*
 * Builds the bell summary for a user: it loads the user to read whether they receive
 * notifications, asks the gateway for the bell's notifications and total, and merges both into one
 * output.
 */
package br.com.obsano.b2b.application.notificacao.retrieve.get;

import br.com.obsano.b2b.domain.portal.notificacao.NotificacaoGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.ArrayList;

public class DefaultGetSinoUseCase extends GetSinoUseCase {

    private final NotificacaoGateway gateway;

    private final PortalUsuarioGateway usuarioGateway;

    public DefaultGetSinoUseCase(NotificacaoGateway gateway, PortalUsuarioGateway usuarioGateway) {
        this.gateway = gateway;
        this.usuarioGateway = usuarioGateway;
    }

    @Override
    public SinoOutput execute(PortalUsuarioID usuarioID) {
        final var usuario = usuarioGateway.findById(usuarioID);
        final var totalNotificacoes = gateway.getSino(usuarioID);
        // A null list yields empty items and a total of 0, but the output still carries the user's
        // receive flag.
        if (totalNotificacoes.getNotificacoes() != null) {
            // SinoOutput.from always starts with recebeNotificacao false, so the user's flag must
            // be set after the output is built.
            final var output = SinoOutput.from(totalNotificacoes);
            output.setRecebeNotificacao(usuario.isRecebeNotificacao());
            return output;
        } else
            return new SinoOutput(new ArrayList<>(), 0, usuario.isRecebeNotificacao());
    }
}
