/*
 * CardID identifies a card within a portal as a PortalID plus a string id, and both must be
 * non-null. Unlike BannerID and CampanhaID, it has only a String factory, which keeps the id's
 * case as given.
 */
package br.com.obsano.b2b.domain.portal.card;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;
import lombok.Getter;

import java.util.Objects;

@Getter
public class CardID extends Identifier {

    private final PortalID portalID;
    private final String id;

    private CardID(final PortalID portalID, final String id) {
        Objects.requireNonNull(portalID);
        Objects.requireNonNull(id);
        this.portalID = portalID;
        this.id = id;
    }

    public static CardID from(final PortalID portalID, final String anId) {
        return new CardID(portalID, anId);
    }
}
