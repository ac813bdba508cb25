/*
 * Composite identifier of an FAQ entry, made of a portal, a profile and a string id, all required.
 */
package br.com.obsano.b2b.domain.portal.faq;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.types.PerfilType;

import java.util.Objects;

public class FaqID extends Identifier {

    /**
     * Not final, but with no setter these fields keep the values given at construction.
     */
    private PortalID portalID;
    private PerfilType perfil;
    private String id;

    private FaqID(final PortalID portalID, final PerfilType perfil, final String id) {
        // Checks run in the order portal, profile, id; the first null throws NullPointerException
        // and nothing is assigned.
        Objects.requireNonNull(portalID);
        Objects.requireNonNull(perfil);
        Objects.requireNonNull(id);

        this.portalID = portalID;
        this.perfil = perfil;
        this.id = id;
    }

    public static FaqID from(final PortalID portalID, final PerfilType perfil, final String id) {
        return new FaqID(portalID, perfil, id);
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public PerfilType getPerfil() {
        return perfil;
    }

    public String getId() {
        return id;
    }
}
