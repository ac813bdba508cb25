/*
 * Implements the get-actions-by-table use case with a gateway set at construction. execute returns
 * null for any TabelaID and never calls the gateway.
 */
package br.com.obsano.b2b.application.tabela.acoes.retrive.get;

import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcaoGateway;

import java.util.List;

public class DefaultAcaoTabelaByIdUseCase extends GetAcaoTabelaByIdUseCase {
    private final TabelaAcaoGateway gateway;

    public DefaultAcaoTabelaByIdUseCase(TabelaAcaoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public List<AcaoTabelaOutput> execute(TabelaID tabelaID) {
        return null;
    }
}
