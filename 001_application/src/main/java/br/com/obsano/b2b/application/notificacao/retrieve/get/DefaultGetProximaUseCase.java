/*
 * Fetches the user's next notification, marks it as dispatched through the gateway, and returns
 * its output form, or null when the gateway has none.
 */
package br.com.obsano.b2b.application.notificacao.retrieve.get;

import br.com.obsano.b2b.domain.portal.notificacao.Notificacao;
import br.com.obsano.b2b.domain.portal.notificacao.NotificacaoGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.ArrayList;
import java.util.List;

public class DefaultGetProximaUseCase extends GetProximaUseCase {

    private final NotificacaoGateway gateway;

    public DefaultGetProximaUseCase(NotificacaoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public NotificacaoOutput execute(PortalUsuarioID usuarioID) {
        final var notificacao = gateway.getProxima(usuarioID);
        if (notificacao != null) {
            // saveDisparada takes a list, so the single notification is wrapped in a one-element
            // list before the call.
            List<Notificacao> notificacoes = new ArrayList<>();
            notificacoes.add(notificacao);
            gateway.saveDisparada(notificacoes);
            return NotificacaoOutput.from(notificacao);
        }
        return null;
    }
}
