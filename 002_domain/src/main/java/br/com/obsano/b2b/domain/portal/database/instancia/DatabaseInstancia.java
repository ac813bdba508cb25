/*
 * Aggregate root that links a database to an instance through a BigDecimal instanciaID. That value
 * is fixed at construction and scoped by a DatabaseInstanciaID naming the parent database.
 */
package br.com.obsano.b2b.domain.portal.database.instancia;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class DatabaseInstancia extends AggregateRoot<DatabaseInstanciaID> {

	/**
	 * Because this is held as a BigDecimal, equals depends on scale: 7 and 7.00 are not equal,
	 * although compareTo returns 0 for them.
	 */
	private final BigDecimal instanciaID;

	private DatabaseInstancia(DatabaseInstanciaID aDatabaseInstanciaID, BigDecimal aInstanciaID) {
		super(aDatabaseInstanciaID);
		instanciaID = aInstanciaID;
	}

	/**
	 * Both factories hand their arguments to the private constructor unchanged, with no null
	 * checks.
	 */
	public static DatabaseInstancia newDatabaseInstancia(DatabaseInstanciaID aDatabaseInstanciaID, BigDecimal aInstanciaID) {
		return new DatabaseInstancia(aDatabaseInstanciaID, aInstanciaID);
	}

	public static DatabaseInstancia with(DatabaseInstanciaID aDatabaseInstanciaID, BigDecimal aInstanciaID) {
		return new DatabaseInstancia(aDatabaseInstanciaID, aInstanciaID);
	}

	@Override
	public void validate(ValidationHandler aHandler) {


	}

	public BigDecimal getInstanciaID() {
		return instanciaID;
	}
}
