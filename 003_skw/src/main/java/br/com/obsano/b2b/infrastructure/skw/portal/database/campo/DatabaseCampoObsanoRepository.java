/*
 * Loads field rows by their parent database key, reusing the portal and database codes from
 * DatabaseSkwID.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.campo;

import br.com.obsano.b2b.infrastructure.skw.portal.database.DatabaseSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class DatabaseCampoObsanoRepository extends CodeRepository<DatabaseCampoSkwEntity, DatabaseCampoSkwID> {
    /**
     * Binds the two parameters in order, portal then database. For key (10, 3) it returns every
     * field row with CODCGP 10 and CODDBA 3.
     */
    public List<DatabaseCampoSkwEntity> findByDatabaseSkwID(DatabaseSkwID databaseSkwID) {
        return findByCriteria("CODCGP = ? AND CODDBA = ? ", new Object[]{databaseSkwID.getCodPortal(), databaseSkwID.getCodDatabase()});
    }
}
