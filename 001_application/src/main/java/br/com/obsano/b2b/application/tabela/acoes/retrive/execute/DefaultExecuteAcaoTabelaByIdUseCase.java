/*
 * Runs a table action through the gateway and turns the domain result into an output object, using
 * only the gateway given at construction.
 */
package br.com.obsano.b2b.application.tabela.acoes.retrive.execute;

import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcaoGateway;

public class DefaultExecuteAcaoTabelaByIdUseCase extends ExecuteTabelaAcaoByIdUseCase {
    
    private final TabelaAcaoGateway gateway;

    public DefaultExecuteAcaoTabelaByIdUseCase(TabelaAcaoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public TabelaAcaoRetornoOutput execute(TabelaAcaoCommand command) {
        // TabelaAcaoRetornoOutput.from reads the gateway's result without a null check, so the
        // gateway must return a result.
        return TabelaAcaoRetornoOutput.from(
                gateway.executarAcao(command.getContexto()));
    }
}
