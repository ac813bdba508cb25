/*
 * Reads key-field rows of the ZDBZBH table through CodeRepository criteria queries.
 */
package br.com.obsano.b2b.infrastructure.skw.database.chave;

import br.com.obsano.b2b.infrastructure.skw.database.DatabaseSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class DatabaseChaveObsanoRepository extends CodeRepository<DatabaseChaveSkwEntity, DatabaseChaveSkwID> {

    /**
     * Returns every key row whose CODZBA matches the database code, sorted by ORDEM ascending, so
     * key fields come back in their declared sequence.
     */
    public List<DatabaseChaveSkwEntity> findByDatabaseSkwID(final DatabaseSkwID databaseSkwID) {
        return this.findByCriteriaAndOrderBy("CODZBA = ? ", "ORDEM ASC",
                        new Object[]{ databaseSkwID.getCodDatabase() });
    }
}
