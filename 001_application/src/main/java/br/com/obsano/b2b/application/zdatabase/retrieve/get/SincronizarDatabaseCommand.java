/*
 * Pairs a DatabaseID with a synchronisation URL string. Both reach the gateway's
 * sincronizarDatabase, from execute and from getRegistrosPendentes.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

import br.com.obsano.b2b.domain.database.DatabaseID;

public class SincronizarDatabaseCommand {
    private DatabaseID databaseID;
    /**
     * Stored as a plain String, so its format is not checked here; an empty or null value passes
     * through.
     */
    private String urlSincronizacao;

    private SincronizarDatabaseCommand(DatabaseID databaseID, String urlSincronizacao) {
        this.databaseID = databaseID;
        this.urlSincronizacao = urlSincronizacao;
    }

    public static SincronizarDatabaseCommand from(DatabaseID databaseID, String urlSincronizacao) {
        return new SincronizarDatabaseCommand(databaseID, urlSincronizacao);
    }

    public DatabaseID getDatabaseID() {
        return this.databaseID;
    }

    public String getUrlSincronizacao() {
        return this.urlSincronizacao;
    }
}
