/*
 * CampanhaID identifies a campaign within a portal as a PortalID plus a string id. Both parts are
 * required: the constructor throws a NullPointerException for either null.
 */
package br.com.obsano.b2b.domain.portal.campanha;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;
import lombok.Getter;

import java.util.Objects;
import java.util.UUID;

@Getter
public class CampanhaID extends Identifier {

    private final PortalID portalID;
    private final String id;

    private CampanhaID(final PortalID portalId, final String id) {
        Objects.requireNonNull(portalId);
        Objects.requireNonNull(id);
        this.portalID = portalId;
        this.id = id;
    }

    public static CampanhaID from(final PortalID portalID, final String campanhaId) {
        return new CampanhaID(portalID, campanhaId);
    }

    /**
     * Lower-casing makes a UUID-built id match a String-built one only when that string is lower
     * case. The String overload keeps case as given.
     */
    public static CampanhaID from(final PortalID portalID, final UUID campanhaId) {
        return new CampanhaID(portalID, campanhaId.toString().toLowerCase());
    }
}
