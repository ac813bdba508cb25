/*
 * Models one named, typed field of a database record whose value is attached after construction.
 * Both factories build the object from the same id, name and type. nome and tipo stay fixed, and
 * value is the only mutable state: setValue writes it and getValue reads it back.
 */
package br.com.obsano.b2b.domain.portal.database.registro.campo;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class DatabaseRegistroCampo extends AggregateRoot<DatabaseRegistroCampoID> {

    private final String nome;
    private final String tipo;
    /**
     * Untyped and null until setValue is called, so readers must cast it themselves.
     */
    private Object value;

    private DatabaseRegistroCampo(DatabaseRegistroCampoID id, String nome, String tipo) {
        super(id);
        this.nome = nome;
        this.tipo = tipo;
    }

    public static DatabaseRegistroCampo newDatabaseRegistroCampo(DatabaseRegistroCampoID id, String nome, String tipo) {
        final var aDatabaseRegistroCampo = new DatabaseRegistroCampo(
                id,
                nome,
                tipo
        );

        return aDatabaseRegistroCampo;
    }

    /**
     * Builds exactly the same object as newDatabaseRegistroCampo; the two factories differ only in
     * name.
     */
    public static DatabaseRegistroCampo with(DatabaseRegistroCampoID id, String nome, String tipo) {
        final var aDatabaseRegistroCampo = new DatabaseRegistroCampo(
                id,
                nome,
                tipo
        );

        return aDatabaseRegistroCampo;
    }

    @Override
    public void validate(ValidationHandler handler) {
        return;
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
