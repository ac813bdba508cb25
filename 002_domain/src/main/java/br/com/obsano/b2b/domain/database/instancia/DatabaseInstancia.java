/*
 * Instance-link aggregate holding one BigDecimal instanciaID under a DatabaseInstanciaID, whose
 * own string id is separate from that number.
 */
package br.com.obsano.b2b.domain.database.instancia;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class DatabaseInstancia extends AggregateRoot<DatabaseInstanciaID> {
    /**
     * Final and unchecked, so a null passed to either factory is kept.
     */
    private final BigDecimal instanciaID;

    private DatabaseInstancia(final DatabaseInstanciaID databaseInstanciaID, final BigDecimal instanciaID) {
        super(databaseInstanciaID);
        this.instanciaID = instanciaID;
    }

    /**
     * newDatabaseInstancia and with make the same constructor call, so both build objects with
     * identical state.
     */
    public static DatabaseInstancia newDatabaseInstancia(final DatabaseInstanciaID databaseInstanciaID, final BigDecimal instanciaID) {
        return new DatabaseInstancia(databaseInstanciaID, instanciaID);
    }

    public static DatabaseInstancia with(final DatabaseInstanciaID databaseInstanciaID, final BigDecimal instanciaID) {
        return new DatabaseInstancia(databaseInstanciaID, instanciaID);
    }

    @Override
    public void validate(ValidationHandler handler) {
    }

    public BigDecimal getInstanciaID() {
        return instanciaID;
    }
}
