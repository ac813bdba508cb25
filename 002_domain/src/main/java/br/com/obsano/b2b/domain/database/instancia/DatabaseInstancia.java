package br.com.obsano.b2b.domain.database.instancia;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

/**
 * Links a database to an instance number. instanciaID is a separate value from the aggregate's own
 * DatabaseInstanciaID.
 */
public class DatabaseInstancia extends AggregateRoot<DatabaseInstanciaID> {
    /**
     * BigDecimal.equals counts scale, so 5 and 5.00 differ. Use compareTo when matching instances.
     */
    private final BigDecimal instanciaID;

    private DatabaseInstancia(final DatabaseInstanciaID databaseID, final BigDecimal instanciaID) {
        super(databaseID);
        this.instanciaID = instanciaID;
    }

    public static DatabaseInstancia newDatabaseInstancia(final DatabaseInstanciaID databaseID, final BigDecimal instanciaID) {
        return new DatabaseInstancia(databaseID, instanciaID);
    }

    public static DatabaseInstancia with(final DatabaseInstanciaID databaseID, final BigDecimal instanciaID) {
        return new DatabaseInstancia(databaseID, instanciaID);
    }

    @Override
    public void validate(ValidationHandler handler) {
    }

    public BigDecimal getInstanciaID() {
        return instanciaID;
    }
}
