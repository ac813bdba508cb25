/*
 * Reads the primary-key rows of one database through CodeRepository, filtering by portal and
 * database codes.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.chave;

import br.com.obsano.b2b.infrastructure.skw.portal.database.DatabaseSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class DatabaseChaveObsanoRepository extends CodeRepository<DatabaseChaveSkwEntity, DatabaseChaveSkwID> {
    public List<DatabaseChaveSkwEntity> findByDatabaseSkwID(DatabaseSkwID databaseSkwID) {
        // The two placeholders take the portal code and then the database code, in array order,
        // and the rows come back sorted by ORDEM ascending.
        return this.findByCriteriaAndOrderBy("CODCGP = ? AND CODDBA = ? ",
                "ORDEM ASC", new Object[]{
                        databaseSkwID.getCodPortal(),
                        databaseSkwID.getCodDatabase()
                });
    }
}
