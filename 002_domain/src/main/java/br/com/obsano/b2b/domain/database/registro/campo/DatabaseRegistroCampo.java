/*
 * Models one field of a record as an aggregate keyed by DatabaseRegistroCampoID, with a name and a
 * type fixed at construction and a value that can change later. Both static factories call the
 * private constructor with the same arguments, so they produce identical objects.
 */
package br.com.obsano.b2b.domain.database.registro.campo;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class DatabaseRegistroCampo extends AggregateRoot<DatabaseRegistroCampoID> {
    private final String nome;
    private final String tipo;
    /**
     * The only mutable state: it stays null until setValue is called, and it is typed as Object,
     * so callers must cast it on read.
     */
    private Object value;

    private DatabaseRegistroCampo(
            final DatabaseRegistroCampoID databaseRegistroCampoID,
            final String nome,
            final String tipo
    ) {
        super(databaseRegistroCampoID);

        this.nome = nome;
        this.tipo = tipo;
    }

    /**
     * Stores nome and tipo exactly as passed, with no check here, just like the with factory
     * below.
     */
    public static DatabaseRegistroCampo newDatabaseRegistroCampo(
            final DatabaseRegistroCampoID databaseRegistroCampoID,
            final String nome,
            final String tipo
    ) {
        return new DatabaseRegistroCampo(databaseRegistroCampoID, nome, tipo);
    }

    public static DatabaseRegistroCampo with(
            final DatabaseRegistroCampoID databaseRegistroCampoID,
            final String nome,
            final String tipo
    ) {
        return new DatabaseRegistroCampo(
                databaseRegistroCampoID,
                nome,
                tipo
        );
    }

    @Override
    public void validate(final ValidationHandler handler) {

    }

    public String getNome() {
        return nome;
    }

    public String getTipo() {
        return tipo;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
