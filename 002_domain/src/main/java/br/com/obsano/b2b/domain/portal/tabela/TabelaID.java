package br.com.obsano.b2b.domain.portal.tabela;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;

import java.util.Objects;

/**
 * Identifies a table inside one portal. Both the portal and the id are required.
 */
public class TabelaID extends Identifier {

    private final PortalID portalID;
    private final String id;

    /**
     * Construtor privado
     * @param portalID PortalID
     * @param id ID
     */
    private TabelaID(
            final PortalID portalID,
            final String id
    ) {
        // Null for either part fails here with NullPointerException, so a TabelaID always has both
        // parts.
        Objects.requireNonNull(portalID);
        Objects.requireNonNull(id);

        this.portalID = portalID;
        this.id = id;
    }

    /**
     * Factory method
     * @param portalID PortalID
     * @param anId ID
     * @return TabelaID criado
     */
    public static TabelaID from(
            final PortalID portalID,
            final String anId
    ) {
        return new TabelaID(portalID, anId);
    }

    public PortalID getPortalID() {
        return this.portalID;
    }

    public String getId() {
        return this.id;
    }

}
