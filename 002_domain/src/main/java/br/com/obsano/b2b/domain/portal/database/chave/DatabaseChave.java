/*
 * Aggregate root for one key entry of a database. It refers to a field by a BigDecimal campoID and
 * sets that field's position with a BigDecimal ordem; both are fixed at construction.
 */
package br.com.obsano.b2b.domain.portal.database.chave;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class DatabaseChave extends AggregateRoot<DatabaseChaveID> {

	/**
	 * campoID is a plain number, not a DatabaseCampoID, so no link to a field object is kept here.
	 */
	private final BigDecimal campoID;
	/**
	 * Compare ordem with compareTo when sorting, because BigDecimal.equals treats 1 and 1.0 as
	 * different.
	 */
	private final BigDecimal ordem;

	private DatabaseChave(DatabaseChaveID aDatabaseChaveID, BigDecimal aCampoID, BigDecimal aOrdem) {
		super(aDatabaseChaveID);
		campoID = aCampoID;
		ordem = aOrdem;
	}

	/**
	 * newDatabaseCampo and with both call the private constructor with unchanged arguments.
	 */
	public static DatabaseChave newDatabaseCampo(DatabaseChaveID aDatabaseChaveID, BigDecimal aCampoID, BigDecimal aOrdem) {
		return new DatabaseChave(aDatabaseChaveID, aCampoID, aOrdem);
	}

	public static DatabaseChave with(DatabaseChaveID aDatabaseChaveID, BigDecimal aCampoID, BigDecimal aOrdem) {
		return new DatabaseChave(aDatabaseChaveID, aCampoID, aOrdem);
	}

	@Override
	public void validate(ValidationHandler aHandler) {


	}

	public BigDecimal getCampoID() {
		return campoID;
	}

	public BigDecimal getOrdem() {
		return ordem;
	}
}
