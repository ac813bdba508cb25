/*
 * Database aggregate holding a title under a DatabaseID; newDatabase and with both call the same
 * private constructor, so either builds an identical object.
 */
package br.com.obsano.b2b.domain.database;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class Database extends AggregateRoot<DatabaseID> {
    /**
     * Final and stored as passed; nothing checks it, so a null title is kept.
     */
    private final String titulo;

    private Database(final DatabaseID databaseID, final String titulo) {
        super(databaseID);
        this.titulo = titulo;
    }

    public static Database newDatabase(final DatabaseID databaseID, final String titulo) {
        return new Database(databaseID, titulo);
    }

    public static Database with(final DatabaseID databaseID, final String titulo) {
        return new Database(databaseID, titulo);
    }

    @Override
    public void validate(ValidationHandler handler) {
    }

    public String getTitulo() {
        return titulo;
    }
}
