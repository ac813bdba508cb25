/*
 * Identifier for Pedido that pairs the owning NovoPedidoID with a string id. It is created only
 * through with and has no setters.
 */
package br.com.obsano.b2b.domain.portal.novopedido.pedido;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;

public class PedidoID extends Identifier {

    private NovoPedidoID novoPedidoID;
    private String id;

    private PedidoID(NovoPedidoID novoPedidoID, String id) {
        this.novoPedidoID = novoPedidoID;
        this.id = id;
    }

    /**
     * Stores both values as given; a null NovoPedidoID or id is kept.
     */
    public static PedidoID with(NovoPedidoID novoPedidoID, String id) {
        return new PedidoID(
                novoPedidoID,
                id
        );
    }

    public NovoPedidoID getNovoPedidoID() {
        return novoPedidoID;
    }

    public String getId() {
        return id;
    }

}
