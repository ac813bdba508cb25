/*
 * Output form of a new-order id, flattening the portal id to its string value and keeping the
 * profile and id as they are.
 */
package br.com.obsano.b2b.application.novopedido.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.types.PerfilType;

public class NovoPedidoIDOutput {

    private String portalID;

    private PerfilType perfil;

    private String id;

    private NovoPedidoIDOutput(String portalID, PerfilType perfil, String id) {
        this.portalID = portalID;
        this.perfil = perfil;
        this.id = id;
    }

    public static NovoPedidoIDOutput from(NovoPedidoID novoPedidoID) {
        // getPortalID().getValue() turns the portal id object into a string, so the id's portal
        // must be non-null.
        return new NovoPedidoIDOutput(novoPedidoID.getPortalID().getValue(), novoPedidoID.getPerfil(),
                novoPedidoID.getId());
    }

    public String getPortalID() {
        return portalID;
    }

    public PerfilType getPerfil() {
        return perfil;
    }

    public String getId() {
        return id;
    }
}
