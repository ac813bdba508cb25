/*
 * Executes an update by unpacking the command into the gateway's atualizarDatabase call, then
 * returns an empty output.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

import br.com.obsano.b2b.domain.database.DatabaseGateway;

public class DefaultAtualizarDatabaseUseCase extends AtualizarDatabaseUseCase {
    private final DatabaseGateway gateway;

    public DefaultAtualizarDatabaseUseCase(final DatabaseGateway gateway) {
        this.gateway = gateway;
    }

    /**
     * Arguments are forwarded in the command's field order, and the gateway's result, if any, is
     * not used. Any exception the gateway throws propagates to the caller, so an output is
     * returned only after the gateway call completes.
     */
    @Override
    public AtualizarDatabaseOutput execute(AtualizarDatabaseCommand command) {
        this.gateway.atualizarDatabase(command.getDatabaseID(),
                                       command.getTitulo(),
                                       command.getTipo(),
                                       command.getInstancia(),
                                       command.getQuery(),
                                       command.getCron(),
                                       command.getSincroniaAtiva(),
                                       command.getCampos(),
                                       command.getChaves(),
                                       command.getInstanciasObservadas());

        return AtualizarDatabaseOutput.from();
    }
}
