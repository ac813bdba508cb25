/*
 * Input for the event-driven cart update: it pairs a cart event with the current portal user's ID.
 * The constructor is private, so instances come only from the static with factory. Fields are set
 * once there and exposed through getters, with no setters. Neither argument is checked, so nulls
 * pass straight through to the use case.
 */
package br.com.obsano.b2b.application.pedido.retrive.carrinho.update;

import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasEvento;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public class UpdateCarrinhoEventoCommand {

    private CarrinhoComprasEvento evento;
    private PortalUsuarioID currentUserID;

    private UpdateCarrinhoEventoCommand(
            CarrinhoComprasEvento evento,
            PortalUsuarioID currentUserID) {
        this.evento = evento;
        this.currentUserID = currentUserID;
    }

    public static UpdateCarrinhoEventoCommand with(
            final CarrinhoComprasEvento evento,
            final PortalUsuarioID currentUserID
    ) {
        return new UpdateCarrinhoEventoCommand(
                evento,
                currentUserID
        );
    }

    public CarrinhoComprasEvento getEvento() {
        return evento;
    }

    public PortalUsuarioID getCurrentUserID() {
        return currentUserID;
    }
}
