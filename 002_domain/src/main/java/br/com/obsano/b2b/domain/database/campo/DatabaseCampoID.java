/*
 * Composite identifier of a field: the owning database's DatabaseID plus a local string id.
 */
package br.com.obsano.b2b.domain.database.campo;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.database.DatabaseID;

import java.util.Objects;

public class DatabaseCampoID extends Identifier {
    private final DatabaseID databaseID;
    private final String id;

    private DatabaseCampoID(final DatabaseID databaseID, final String id) {
        // Both parts are required; either one being null throws NullPointerException before any
        // field is assigned.
        Objects.requireNonNull(databaseID);
        Objects.requireNonNull(id);
        this.databaseID = databaseID;
        this.id = id;
    }

    public static DatabaseCampoID from(final DatabaseID databaseID, final String id) {
        return new DatabaseCampoID(databaseID, id);
    }

    /**
     * Returns the parent key, so code holding only a field id can still reach its database.
     */
    public DatabaseID getDatabaseID() {
        return databaseID;
    }

    public String getId() {
        return id;
    }
}
