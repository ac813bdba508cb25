/*
 * Fetches one page of a user's notifications through the gateway, marks the returned notifications
 * as dispatched, and wraps them with the requested page and size into a paginated output.
 */
package br.com.obsano.b2b.application.notificacao.retrieve.get;

import br.com.obsano.b2b.domain.portal.notificacao.NotificacaoGateway;
import br.com.obsano.b2b.domain.portal.notificacao.TotalNotificacoes;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.ArrayList;

public class DefaultFindAllPaginadoUseCase extends FindAllPaginadoUseCase {

    private final NotificacaoGateway gateway;

    public DefaultFindAllPaginadoUseCase(NotificacaoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public TodasNotificacoesOutput execute(PortalUsuarioID usuarioID, int page, int size) {
        final var todasNotificacoes = gateway.findAllPaginado(usuarioID, page, size);
        // A null list from the gateway gives an empty page with total 0, because
        // TodasNotificacoesOutput.from would otherwise iterate over null; saveDisparada only runs
        // when a list exists.
        if (todasNotificacoes.getNotificacoes() != null) {
            gateway.saveDisparada(todasNotificacoes.getNotificacoes());
            return TodasNotificacoesOutput.from(todasNotificacoes, page, size);
        } else
            return TodasNotificacoesOutput.from(TotalNotificacoes.with(new ArrayList<>(), 0), page, size);
    }
}
