/*
 * Identifies a dashboard by pairing the owning PortalID with a string id. The private constructor
 * rejects null for either part, and both static factories go through it.
 */
package br.com.obsano.b2b.domain.portal.dashboard;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;

import java.util.Objects;
import java.util.UUID;

public class DashboardID extends Identifier {

	private final PortalID portalID;
	private final String id;

	private DashboardID(PortalID aPortalID, String anId) {

		// A null portal or id throws NullPointerException here, before any field is assigned.
		Objects.requireNonNull(aPortalID);

		Objects.requireNonNull(anId);

		this.portalID = aPortalID;
		this.id = anId;

	}

	public static DashboardID from(PortalID aPortalID, final String anId) {
		return new DashboardID(aPortalID, anId);
	}

	public static DashboardID from(PortalID aPortalID, final UUID anId) {
		// A UUID is stored in its lower-case text form, and getId returns it as a String.
		return new DashboardID(aPortalID, anId.toString().toLowerCase());
	}

	public PortalID getPortalID() {
		return portalID;
	}

	public String getId() {
		return id;
	}

}
