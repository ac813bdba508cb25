/*
 * Aggregate root for a portal-scoped database with a title that cannot change after construction.
 * Both static factories build it through the same private constructor.
 */
package br.com.obsano.b2b.domain.portal.database;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class Database extends AggregateRoot<DatabaseID> {

	private final String titulo;

	private Database(DatabaseID aDatabaseID, String aTitulo) {
		super(aDatabaseID);
		titulo = aTitulo;
	}

	/**
	 * newDatabase and with produce identical objects. The title is stored exactly as given, null
	 * included.
	 */
	public static Database newDatabase(DatabaseID aDatabaseID, String aTitulo) {
		return new Database(aDatabaseID, aTitulo);
	}

	public static Database with(DatabaseID aDatabaseID, String aTitulo) {
		return new Database(aDatabaseID, aTitulo);
	}

	@Override
	public void validate(ValidationHandler aHandler) {


	}

	public String getTitulo() {
		return titulo;
	}

}
