/*
 * Carries the key of a new order into the preferences lookup, built in steps. from() keeps the
 * order's ID string, and the fluent setters add the portal and profile before the key is read.
 */
package br.com.obsano.b2b.application.novopedido.preferenciasusuario.retrive.get;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.types.PerfilType;

public class GetNovoPedidoPreferenciasUsuarioCommand {

    private PortalID portalID;
    private PerfilType perfilType;
    private String novoPedidoID;

    /**
     * Only the ID string of the given key is kept, so its portal and profile parts are dropped,
     * and a null key throws here.
     */
    private GetNovoPedidoPreferenciasUsuarioCommand(NovoPedidoID novoPedidoID) {
        this.novoPedidoID = novoPedidoID.getId();
    }

    public static GetNovoPedidoPreferenciasUsuarioCommand from(NovoPedidoID novoPedidoID){
        return new GetNovoPedidoPreferenciasUsuarioCommand(novoPedidoID);
    }

    /**
     * Builds a fresh key from the three fields on each call. setPortalID and setPerfilType must
     * run first, or the key is built with null parts.
     */
    public NovoPedidoID getNovoPedidoID() {
        return NovoPedidoID.from(portalID, novoPedidoID, perfilType);
    }

    public GetNovoPedidoPreferenciasUsuarioCommand setPortalID(PortalID portalID) {
        this.portalID = portalID;
        return this;
    }

    public GetNovoPedidoPreferenciasUsuarioCommand setPerfilType(PerfilType perfilType) {
        this.perfilType = perfilType;
        return this;
    }
}
