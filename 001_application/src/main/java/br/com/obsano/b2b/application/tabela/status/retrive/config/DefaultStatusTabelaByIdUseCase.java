/*
 * Fetches every status of a table through the gateway and returns them as TabelaStatusOutput
 * items. It raises NotFoundException only when the gateway returns null.
 */
package br.com.obsano.b2b.application.tabela.status.retrive.config;

import br.com.obsano.b2b.application.tabela.retrieve.config.TabelaStatusOutput;
import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.status.TabelaStatus;
import br.com.obsano.b2b.domain.portal.tabela.status.TabelaStatusGateway;

import java.util.List;

public class DefaultStatusTabelaByIdUseCase extends GetStatusTabelaByIdUseCase {
    private final TabelaStatusGateway gateway;

    public DefaultStatusTabelaByIdUseCase(TabelaStatusGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public List<TabelaStatusOutput> execute(final TabelaID tabelaID) {
        List<TabelaStatus> status = gateway.findAllByTabelaID(tabelaID);

        // An empty list is not null, so a table with no statuses returns an empty list instead of
        // failing.
        if (status != null) {
            return TabelaStatusOutput.fromList(status);
        }

        throw NotFoundException.with(TabelaStatus.class, tabelaID);
    }
}
