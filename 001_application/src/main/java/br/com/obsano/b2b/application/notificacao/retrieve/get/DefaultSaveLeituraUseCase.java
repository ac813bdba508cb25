/*
 * Records that a user read a notification by passing the command's user id and notification code
 * to the gateway, and turns the returned message into an output.
 */
package br.com.obsano.b2b.application.notificacao.retrieve.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.notificacao.Notificacao;
import br.com.obsano.b2b.domain.portal.notificacao.NotificacaoGateway;

public class DefaultSaveLeituraUseCase extends SaveLeituraUseCase {

    private final NotificacaoGateway gateway;

    public DefaultSaveLeituraUseCase(NotificacaoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public SaveLeituraOutput execute(SaveLeituraCommand command) {
        final var message = gateway.saveLeitura(command.getUsuarioId(), command.getCodNotificacao());
        // A null message from the gateway becomes a NotFoundException for Notificacao, with no id
        // attached.
        if (message != null)
            return SaveLeituraOutput.from(message);
        else
            throw NotFoundException.with(Notificacao.class, null);
    }
}
