/*
 * Input for redoing an order: the new-order context plus the ID of the origin order. It is built
 * only through from(), because the constructor is private.
 */
package br.com.obsano.b2b.application.pedido.retrive.refazer.create;

import br.com.obsano.b2b.application.novopedido.commons.NovoPedidoContextoCommand;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;

public class RefazerPedidoCommand extends NovoPedidoContextoCommand {
    
    /**
     * Passed to the history gateway so that every saved order is linked back to the order being
     * redone.
     */
    String idPedidoOrigem;
    
    private RefazerPedidoCommand(NovoPedidoContexto contexto, String idPedidoOrigem) {
        super(contexto);
        this.idPedidoOrigem = idPedidoOrigem;
    }

    public static RefazerPedidoCommand from(final NovoPedidoContexto contexto, String idPedidoOrigem) {
        return new RefazerPedidoCommand(contexto, idPedidoOrigem);
    }
    
    public String getIdPedidoOrigem() {
        return idPedidoOrigem;
    }

}
