/*
 * Identifies a database record by its parent DatabaseID and a string id. The private constructor
 * rejects null for either part.
 */
package br.com.obsano.b2b.domain.portal.database.registro;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.database.DatabaseID;

import java.util.Objects;

public class DatabaseRegistroID extends Identifier {

	private final DatabaseID databaseID;
	private final String id;


	private DatabaseRegistroID(DatabaseID aDatabaseID, String anId) {

		Objects.requireNonNull(aDatabaseID);

		Objects.requireNonNull(anId);

		databaseID = aDatabaseID;
		id = anId;

	}

	/**
	 * The only factory takes a String, which is stored with no case change.
	 */
	public static DatabaseRegistroID from(DatabaseID aDatabaseID, final String anId) {
		return new DatabaseRegistroID(aDatabaseID, anId);
	}


	public DatabaseID getDatabaseID() {
		return databaseID;
	}

	public String getId() {
		return id;
	}

}
