/*
 * Composite identifier for a notification recipient, made of a portal, a profile, an id string and
 * a user code. The static from factory forwards its arguments to the private constructor, which
 * rejects null in any part. The getters expose the four parts and nothing here reassigns them.
 */
package br.com.obsano.b2b.domain.portal.notificacao.destinatario;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.types.PerfilType;

import java.util.Objects;

public class NotificacaoDestinatarioID extends Identifier {

    private PortalID portalID;
    private PerfilType perfil;
    private String id;
    private String codUsu;

    /**
     * All four null checks run before any assignment, so a null in any part throws
     * NullPointerException and no partially filled identifier is produced.
     */
    private NotificacaoDestinatarioID(final PortalID portalID, final PerfilType perfil, final String id, final String codUsu) {
        Objects.requireNonNull(portalID);
        Objects.requireNonNull(perfil);
        Objects.requireNonNull(id);
        Objects.requireNonNull(codUsu);

        this.portalID = portalID;
        this.perfil = perfil;
        this.id = id;
        this.codUsu = codUsu;
    }

    /**
     * The anId argument becomes the id field; argument order matches the constructor exactly.
     */
    public static NotificacaoDestinatarioID from(final PortalID portalID,
                                                 final PerfilType perfil,
                                                 final String anId,
                                                 final String codUsu) {
        return new NotificacaoDestinatarioID(portalID, perfil, anId, codUsu);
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

    public String getCodUsu() {
        return codUsu;
    }
}
