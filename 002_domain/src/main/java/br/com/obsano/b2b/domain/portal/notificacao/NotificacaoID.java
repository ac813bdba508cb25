/*
 * Identifier for a notification, made of portal, profile and an id string. All three are required:
 * the constructor throws NullPointerException if any is null. The fields are not final, but no
 * setter exists, so they keep their construction values.
 */
package br.com.obsano.b2b.domain.portal.notificacao;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.types.PerfilType;

import java.util.Objects;

public class NotificacaoID extends Identifier {
    private PortalID portalID;
    private PerfilType perfil;
    private String id;

    private NotificacaoID(PortalID portalID, PerfilType perfil, String id) {
        Objects.requireNonNull(portalID);
        Objects.requireNonNull(perfil);
        Objects.requireNonNull(id);
        this.portalID = portalID;
        this.perfil = perfil;
        this.id = id;
    }

    public static NotificacaoID from(PortalID portalID, PerfilType perfil, String anId) {
        return new NotificacaoID(portalID, perfil, anId);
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
