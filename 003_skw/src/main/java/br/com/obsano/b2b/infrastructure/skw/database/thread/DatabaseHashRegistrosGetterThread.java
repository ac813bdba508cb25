/*
 * Runs the hash-loading step for one database in its own B2BThread. All the work is handed to
 * DatabaseSincronizacaoHelper.carregarHashesDatabase.
 */
package br.com.obsano.b2b.infrastructure.skw.database.thread;

import br.com.obsano.b2b.infrastructure.skw.database.DatabaseSkwID;
import br.com.obsano.b2b.infrastructure.skw.database.helper.DatabaseSincronizacaoHelper;
import br.com.obsano.b2b.infrastructure.skw.thread.B2BThread;
import br.com.obsano.b2b.infrastructure.skw.utils.CryptUtils;

public class DatabaseHashRegistrosGetterThread extends B2BThread {

    //<editor-fold desc="Atributos">
    private final DatabaseSkwID databaseSkwID;
    //</editor-fold>

    //<editor-fold desc="Construtor">
    public DatabaseHashRegistrosGetterThread(DatabaseSkwID databaseSkwID) {
        // The thread id is the MD5 of the name. Two threads for the same databaseSkwID string
        // therefore get the same id, while different databases get different ids.
        super(CryptUtils.generateMD5("B2bDatabaseCargaHashes_" + databaseSkwID), "B2bDatabaseCargaHashes_" + databaseSkwID);
        this.databaseSkwID = databaseSkwID;
    }
    //</editor-fold>

    //<editor-fold desc="Sobrescrita de métodos">
    @Override
    public void run() {
        DatabaseSincronizacaoHelper.carregarHashesDatabase(this.databaseSkwID);
    }
    //</editor-fold>
}
