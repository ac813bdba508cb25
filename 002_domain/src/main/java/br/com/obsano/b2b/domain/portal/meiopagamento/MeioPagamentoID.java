/*
 * Identifier that scopes a payment method id string to its PortalID. Both parts are checked for
 * null in the constructor and are final afterwards.
 */
package br.com.obsano.b2b.domain.portal.meiopagamento;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;

import java.util.Objects;
import java.util.UUID;

public class MeioPagamentoID extends Identifier {
    private final PortalID portalID;
    private final String id;

    private MeioPagamentoID(PortalID portalID, String id) {
        Objects.requireNonNull(portalID);
        Objects.requireNonNull(id);
        this.portalID = portalID;
        this.id = id;
    }

    public static MeioPagamentoID from(PortalID portalID, String anId) {
        return new MeioPagamentoID(portalID, anId);
    }

    public static MeioPagamentoID from(PortalID portalID, UUID anId) {
        // Lowercases the UUID text. The String overload keeps its input as given, so an uppercase
        // string of the same UUID would give different id text.
        return new MeioPagamentoID(portalID, anId.toString().toLowerCase());
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public String getId() {
        return id;
    }
}
