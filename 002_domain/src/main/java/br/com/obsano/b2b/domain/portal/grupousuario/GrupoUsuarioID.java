/*
 * Identifies a user group by portal and string id, with an optional profile; instances are built
 * only through from.
 */
package br.com.obsano.b2b.domain.portal.grupousuario;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.types.PerfilType;

import java.util.Objects;

public class GrupoUsuarioID extends Identifier {
    private final PortalID portalID;
    private final String id;
    private PerfilType perfil;

    /**
     * A null portal or id throws NullPointerException here, while perfil is not checked and may be
     * null.
     */
    private GrupoUsuarioID(PortalID portalID, String id, PerfilType perfil) {
        Objects.requireNonNull(portalID);
        Objects.requireNonNull(id);
        this.portalID = portalID;
        this.id = id;
        this.perfil = perfil;
    }

    public static GrupoUsuarioID from(PortalID portalID, String anId, PerfilType perfil) {
        return new GrupoUsuarioID(portalID, anId, perfil);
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
