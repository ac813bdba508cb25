/*
 * Carries the NovoPedidoID for a single lookup. Instances come only from the static from, because
 * the constructor is private, and no method changes the ID afterwards.
 */
package br.com.obsano.b2b.application.novopedido.retrive.config;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;

public class GetNovoPedidoCommand {

    private NovoPedidoID novoPedidoID;

    private GetNovoPedidoCommand(final NovoPedidoID novoPedidoID) {
        this.novoPedidoID = novoPedidoID;
    }

    public static GetNovoPedidoCommand from(final NovoPedidoID novoPedidoID)
    {
        // Wraps the ID as given, and a null ID is accepted without a check.
        return new GetNovoPedidoCommand(novoPedidoID);
    }

    public NovoPedidoID getNovoPedidoID() {
        return this.novoPedidoID;
    }

}
