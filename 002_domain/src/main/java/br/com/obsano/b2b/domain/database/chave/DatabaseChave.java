/*
 * Key-part aggregate pairing a BigDecimal campoID with a BigDecimal ordem under a DatabaseChaveID;
 * both fields are final and BigDecimal is immutable, so an instance never changes after
 * construction.
 */
package br.com.obsano.b2b.domain.database.chave;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class DatabaseChave extends AggregateRoot<DatabaseChaveID> {

    private final BigDecimal campoID;
    /**
     * Held as given; nothing checks sign, scale or null on either value.
     */
    private final BigDecimal ordem;

    private DatabaseChave(final DatabaseChaveID databaseChaveID, final BigDecimal campoID, final BigDecimal ordem) {
        super(databaseChaveID);
        this.campoID = campoID;
        this.ordem = ordem;
    }

    /**
     * Returns a DatabaseChave built with the same arguments and constructor call as with.
     */
    public static DatabaseChave newDatabaseCampo(final DatabaseChaveID databaseChaveID, final BigDecimal campoID, final BigDecimal ordem) {
        return new DatabaseChave(databaseChaveID, campoID, ordem);
    }

    public static DatabaseChave with(final DatabaseChaveID databaseChaveID, final BigDecimal campoID, final BigDecimal ordem) {
        return new DatabaseChave(databaseChaveID, campoID, ordem);
    }

    @Override
    public void validate(ValidationHandler handler) {
    }

    public BigDecimal getCampoID() {
        return campoID;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }
}
