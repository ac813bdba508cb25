/*
 * Carries the order id and user id for the widget lookup. Instances come only from the static from
 * method, because the constructor is private.
 */
package br.com.obsano.b2b.application.novopedido.widget.retrive.config;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public class GetWidgetsNovoPedidoCommand {

    /**
     * Besides selecting the widgets, this id supplies the portal id that execute passes on when
     * loading cards.
     */
    private NovoPedidoID novoPedidoID;
    private PortalUsuarioID usuarioID;

    private GetWidgetsNovoPedidoCommand(NovoPedidoID novoPedidoID, PortalUsuarioID usuarioID) {
        this.novoPedidoID = novoPedidoID;
        this.usuarioID = usuarioID;
    }

    public static GetWidgetsNovoPedidoCommand from(NovoPedidoID novoPedidoID, PortalUsuarioID usuarioID) {
        return new GetWidgetsNovoPedidoCommand(novoPedidoID, usuarioID);
    }

    public NovoPedidoID getNovoPedidoID() {
        return novoPedidoID;
    }

    public PortalUsuarioID getUsuarioID() {
        return usuarioID;
    }
}
