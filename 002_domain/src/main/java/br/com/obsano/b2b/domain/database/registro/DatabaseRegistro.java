/*
 * Record aggregate keyed by DatabaseRegistroID that holds a key string, a second hash string for
 * that key, a fields hash and a set of DatabaseRegistroCampo entries. The key and its hash are
 * fixed at construction, while the fields hash can be replaced through setHashFields and the set
 * is filled through the live reference that getCampos returns.
 */
package br.com.obsano.b2b.domain.database.registro;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.database.registro.campo.DatabaseRegistroCampo;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.util.HashSet;
import java.util.Set;

public class DatabaseRegistro extends AggregateRoot<DatabaseRegistroID> {

    /**
     * Always starts empty; no factory accepts fields, so entries arrive only by changing the set
     * obtained from getCampos.
     */
    private final Set<DatabaseRegistroCampo> campos;
    private String hashFields;
    private final String chaveRegistro;
    private final String hashChaveRegistro;

    private DatabaseRegistro(final DatabaseRegistroID databaseRegistroID, final String chaveRegistro, final String hashChaveRegistro, final String hashFields) {
        super(databaseRegistroID);
        this.campos = new HashSet<>();
        this.chaveRegistro = chaveRegistro;
        this.hashChaveRegistro = hashChaveRegistro;
        this.hashFields = hashFields;
    }

    public static DatabaseRegistro newDatabaseRegistro(final DatabaseRegistroID databaseRegistroID, final String chaveRegistro, final String hashChaveRegistro, final String hashFields) {
        return new DatabaseRegistro(databaseRegistroID, chaveRegistro, hashChaveRegistro, hashFields);
    }

    public static DatabaseRegistro with(final DatabaseRegistroID databaseRegistroID, final String chaveRegistro, final String hashChaveRegistro, final String hashFields) {
        return new DatabaseRegistro(databaseRegistroID, chaveRegistro, hashChaveRegistro, hashFields);
    }

    @Override
    public void validate(ValidationHandler handler) {
    }

    /**
     * Changes to campos do not update this value; callers replace it separately.
     */
    public void setHashFields(final String hashFields) {
        this.hashFields = hashFields;
    }

    /**
     * Returns the internal HashSet itself, so additions and removals by callers change this
     * record.
     */
    public Set<DatabaseRegistroCampo> getCampos() {
        return campos;
    }

    public String getHashFields() {
        return hashFields;
    }

    public String getChaveRegistro() {
        return chaveRegistro;
    }

    public String getHashChaveRegistro() {
        return hashChaveRegistro;
    }
}
