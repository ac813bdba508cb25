/*
 * BannerID identifies a banner within a portal as the pair of a PortalID and a string id. The
 * private constructor rejects a null for either part with a NullPointerException.
 */
package br.com.obsano.b2b.domain.portal.banner;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;
import lombok.Getter;

import java.util.Objects;
import java.util.UUID;

@Getter
public class BannerID extends Identifier {

    private final PortalID portalID;
    private final String id;

    private BannerID(final PortalID portalId, final String id) {
        Objects.requireNonNull(portalId);
        Objects.requireNonNull(id);
        this.portalID = portalId;
        this.id = id;
    }

    public static BannerID from(final PortalID portalID, final String anId) {
        return new BannerID(portalID, anId);
    }

    /**
     * The UUID overload stores the UUID's text in lower case. The String overload keeps case as
     * given, so the two overloads give equal ids only for lower-case strings.
     */
    public static BannerID from(final PortalID portalID, final UUID anId) {
        return new BannerID(portalID, anId.toString().toLowerCase());
    }
}
