/*
 * Reads ZDBZBC field rows through the inherited CodeRepository criteria query, looking them up by
 * the code of the database that owns them.
 */
package br.com.obsano.b2b.infrastructure.skw.database.campo;

import br.com.obsano.b2b.infrastructure.skw.database.DatabaseSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class DatabaseCampoObsanoRepository extends CodeRepository<DatabaseCampoSkwEntity, DatabaseCampoSkwID> {

    public List<DatabaseCampoSkwEntity> findByDatabaseSkwID(final DatabaseSkwID databaseSkwID) {
        // The single placeholder in the criteria is bound, by position, to the CODZBA code of the
        // given identifier. A null databaseSkwID throws NullPointerException before any query
        // runs.
        return this.findByCriteria("CODZBA = ? ", new Object[]{databaseSkwID.getCodDatabase()});
    }
}
