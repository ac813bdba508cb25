/*
 * Triggers synchronisation of a database through the gateway, using the command's ID and URL.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

import br.com.obsano.b2b.domain.database.DatabaseGateway;

import java.util.ArrayList;

public class DefaultSincronizarDatabaseUseCase extends SincronizarDatabaseUseCase {
    private final DatabaseGateway gateway;

    public DefaultSincronizarDatabaseUseCase(final DatabaseGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public SincronizarDatabaseCountOutput execute(SincronizarDatabaseCommand command) {
        this.gateway.sincronizarDatabase(command.getDatabaseID(),
                                         command.getUrlSincronizacao());

        return SincronizarDatabaseCountOutput.from(new ArrayList<>());
    }

    @Override
    public SincronizarDatabaseOutput getRegistrosPendentes(SincronizarDatabaseCommand command) {
        this.gateway.sincronizarDatabase(command.getDatabaseID(),
                                         command.getUrlSincronizacao());
        return SincronizarDatabaseOutput.from(new ArrayList<>());
    }
}
