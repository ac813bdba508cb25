/*
 * Wraps the DatabaseID of the entry to remove. DefaultRemoverDatabaseUseCase passes it to the
 * gateway, and null is accepted here without a check.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

import br.com.obsano.b2b.domain.database.DatabaseID;

public class RemoverDatabaseCommand {
    private DatabaseID databaseID;

    private RemoverDatabaseCommand(DatabaseID databaseID) {
        this.databaseID = databaseID;
    }

    public static RemoverDatabaseCommand from(DatabaseID databaseID) {
        return new RemoverDatabaseCommand(databaseID);
    }

    public DatabaseID getDatabaseID() {
        return this.databaseID;
    }
}
