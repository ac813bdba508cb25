/*
 * Identifies a database by the owning PortalID plus a string id. The private constructor requires
 * both to be non-null, and each factory calls it.
 */
package br.com.obsano.b2b.domain.portal.database;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;

import java.util.Objects;
import java.util.UUID;

public class DatabaseID extends Identifier {

	private final PortalID portalID;
	private final String id;

	private DatabaseID(PortalID aPortalID, String anId) {

		Objects.requireNonNull(aPortalID);

		Objects.requireNonNull(anId);

		portalID = aPortalID;
		id = anId;

	}

	public static DatabaseID from(PortalID aPortalID, final String anId) {
		return new DatabaseID(aPortalID, anId);
	}

	public static DatabaseID from(PortalID aPortalID, final UUID anId) {
		// A UUID is stored as its lower-case text, so a caller reads it back through getId as a
		// String rather than a UUID.
		return new DatabaseID(aPortalID, anId.toString().toLowerCase());
	}

	public PortalID getPortalID() {
		return portalID;
	}

	public String getId() {
		return id;
	}

}
