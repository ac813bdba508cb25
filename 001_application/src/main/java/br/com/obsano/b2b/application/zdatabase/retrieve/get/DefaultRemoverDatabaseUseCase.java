/*
 * Removes a database entry by handing the command's DatabaseID to the gateway's removerDatabase.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

import br.com.obsano.b2b.domain.database.DatabaseGateway;

public class DefaultRemoverDatabaseUseCase extends RemoverDatabaseUseCase {
    private final DatabaseGateway gateway;

    public DefaultRemoverDatabaseUseCase(final DatabaseGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public RemoverDatabaseOutput execute(RemoverDatabaseCommand command) {
        // The empty output is built only after the gateway call returns without throwing.
        this.gateway.removerDatabase(command.getDatabaseID());
        return RemoverDatabaseOutput.from();
    }
}
