/*
 * Identifies a new order by portal, profile and a string id. The constructor rejects any null part
 * with a NullPointerException.
 */
package br.com.obsano.b2b.domain.portal.novopedido;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.types.PerfilType;
import lombok.Getter;

import java.util.Objects;
import java.util.UUID;

public class NovoPedidoID extends Identifier {

    private @Getter PortalID portalID;
    private @Getter PerfilType perfil;
    private @Getter String id;

    private NovoPedidoID(PortalID portalID, String id, PerfilType perfil) {
        super();
        Objects.requireNonNull(portalID);
        Objects.requireNonNull(perfil);
        Objects.requireNonNull(id);
        this.portalID = portalID;
        this.perfil = perfil;
        this.id = id;
    }

    public static NovoPedidoID from(PortalID portalID, String anId, PerfilType perfil) {
        return new NovoPedidoID(portalID, anId, perfil);
    }

    /**
     * Stores the UUID's text form in lower case, so the id field is a String whichever overload is
     * used. A null UUID fails here, in toString, before the constructor's checks run.
     */
    public static NovoPedidoID from(PortalID portalID, UUID anId, PerfilType perfil) {
        return new NovoPedidoID(portalID, anId.toString().toLowerCase(), perfil);
    }
}
