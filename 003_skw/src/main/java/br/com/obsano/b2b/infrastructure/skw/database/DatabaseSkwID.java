/*
 * Holds the single text primary-key column CODZBA of a database record and converts between it and
 * the domain DatabaseID in both directions.
 */
package br.com.obsano.b2b.infrastructure.skw.database;

import br.com.obsano.b2b.domain.database.DatabaseID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

public class DatabaseSkwID extends SkwIdentifier {

    /**
     * This is the only key column here, so this one string forms the whole key.
     */
    @PkField(order = 1)
    @Field(name = "CODZBA", description = "Cód. Database", dataType = DataType.TEXTO)
    private String codDatabase;

    public DatabaseSkwID() {
    }

    private DatabaseSkwID(final String codDatabase) {
        this.codDatabase = codDatabase;
    }

    public static DatabaseSkwID with(final String codDatabase) {
        return new DatabaseSkwID(codDatabase);
    }

    /**
     * Takes the code from databaseID.getId(), and toIdentifier wraps that same string back through
     * DatabaseID.from.
     */
    public static DatabaseSkwID from(DatabaseID databaseID) {
        return new DatabaseSkwID(databaseID.getId());
    }

    public DatabaseID toIdentifier() {
        return DatabaseID.from(this.getCodDatabase());
    }

    public String getCodDatabase() {
        return codDatabase;
    }

    @Override
    public String toString() {
        // For a code ABC this gives database->ABC; a null code prints as database->null.
        return "database->" + this.codDatabase;
    }
}
