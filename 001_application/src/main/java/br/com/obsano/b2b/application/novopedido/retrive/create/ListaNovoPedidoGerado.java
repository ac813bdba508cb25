/*
 * Result wrapper for the create use cases, holding the set of mapped generated orders.
 */
package br.com.obsano.b2b.application.novopedido.retrive.create;

import java.util.Set;

public class ListaNovoPedidoGerado {

    private Set<NovoPedidoGeradoOutput> pedidos;

    private ListaNovoPedidoGerado(Set<NovoPedidoGeradoOutput> pedidos) {
        // The set is stored as given, so getPedidos returns the same instance the caller passed to
        // from.
        this.pedidos = pedidos;
    }

    public static ListaNovoPedidoGerado from(Set<NovoPedidoGeradoOutput> pedidos) {
        return new ListaNovoPedidoGerado(pedidos);
    }
    public Set<NovoPedidoGeradoOutput> getPedidos() {
        return pedidos;
    }

}
