/*
 * Identifies a portal user by the pair of its PortalID and a String id, with a PerfilType carried
 * alongside.
 */
package br.com.obsano.b2b.domain.portal.usuario;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.types.PerfilType;

import java.util.Objects;

public class PortalUsuarioID extends Identifier {

    private final PortalID portalID;
    private final String id;
    /**
     * Not final, but nothing in this class changes it after construction.
     */
    private PerfilType perfil;

    private PortalUsuarioID(final PortalID portalID,
                            final String id,
                            final PerfilType perfil) {
        // portalID and id are required, and a null for either throws NullPointerException at
        // construction; perfil is not checked and may be null.
        Objects.requireNonNull(portalID);
        Objects.requireNonNull(id);
        this.portalID = portalID;
        this.id = id;
        this.perfil = perfil;
    }

    public static PortalUsuarioID from(final PortalID portalID,
                                       final String anId,
                                       final PerfilType perfil) {
        return new PortalUsuarioID(portalID, anId, perfil);
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public String getId() {
        return id;
    }

    public PerfilType getPerfil() {
        return perfil;
    }

}
