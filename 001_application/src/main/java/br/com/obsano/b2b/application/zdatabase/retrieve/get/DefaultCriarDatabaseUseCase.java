/*
 * Creates a database entry by passing every field of the command to the gateway's criarDatabase,
 * then returns an empty output.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

import br.com.obsano.b2b.domain.database.DatabaseGateway;

public class DefaultCriarDatabaseUseCase extends CriarDatabaseUseCase {
    private final DatabaseGateway gateway;

    public DefaultCriarDatabaseUseCase(final DatabaseGateway gateway) {
        this.gateway = gateway;
    }

    /**
     * Nothing is checked before the call, so validation of the ten values rests with the gateway.
     * An exception from it propagates, and no output is produced.
     */
    @Override
    public CriarDatabaseOutput execute(CriarDatabaseCommand command) {
        this.gateway.criarDatabase(command.getDatabaseID(),
                                   command.getTitulo(),
                                   command.getTipo(),
                                   command.getInstancia(),
                                   command.getQuery(),
                                   command.getCron(),
                                   command.getSincroniaAtiva(),
                                   command.getCampos(),
                                   command.getChaves(),
                                   command.getInstanciasObservadas());

        return CriarDatabaseOutput.from();
    }
}
