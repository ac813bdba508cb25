/*
 * Wraps the single DatabaseID that DefaultLimparCacheDatabaseUseCase passes to the gateway when
 * clearing a cache. It is built only through from, with no null check.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

import br.com.obsano.b2b.domain.database.DatabaseID;

public class LimparCacheDatabaseCommand {

    private DatabaseID databaseID;

    private LimparCacheDatabaseCommand(DatabaseID databaseID) {
        this.databaseID = databaseID;
    }

    public static LimparCacheDatabaseCommand from(DatabaseID databaseID) {
        return new LimparCacheDatabaseCommand(databaseID);
    }

    public DatabaseID getDatabaseID() {
        return this.databaseID;
    }
}
