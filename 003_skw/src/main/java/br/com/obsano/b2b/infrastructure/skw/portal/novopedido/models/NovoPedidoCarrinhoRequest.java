/*
 * Holds the cart part of a new-order request: an id, a pre-order block, a checkout block and a
 * CustomSet of items. An instance is built once through the static factory and is then only read
 * through getters.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models;

import br.com.obsano.b2b.application.utils.CustomSet;

public class NovoPedidoCarrinhoRequest {
    private String id;
    private NovoPedidoCarrinhoPrePedidoRequest prePedido;
    private NovoPedidoCarrinhoCheckoutRequest checkout;
    private CustomSet<NovoPedidoCarrinhoItemRequest> items;

    /**
     * Private, so every instance comes from from(); the four references are stored exactly as
     * passed, with no null checks.
     */
    private NovoPedidoCarrinhoRequest(
            String id,
            NovoPedidoCarrinhoPrePedidoRequest prePedido,
            NovoPedidoCarrinhoCheckoutRequest checkout,
            CustomSet<NovoPedidoCarrinhoItemRequest> items
    ) {
        this.id = id;
        this.prePedido = prePedido;
        this.checkout = checkout;
        this.items = items;
    }

    /**
     * The only way to build the cart; the argument order is id, pre-order, checkout, items.
     */
    public static NovoPedidoCarrinhoRequest from(
            String id,
            NovoPedidoCarrinhoPrePedidoRequest prePedido,
            NovoPedidoCarrinhoCheckoutRequest checkout,
            CustomSet<NovoPedidoCarrinhoItemRequest> items
    ) {
        return new NovoPedidoCarrinhoRequest(id, prePedido, checkout, items);
    }

    public NovoPedidoCarrinhoPrePedidoRequest getPrePedido() {
        return prePedido;
    }

    public NovoPedidoCarrinhoCheckoutRequest getCheckout() {
        return checkout;
    }

    public CustomSet<NovoPedidoCarrinhoItemRequest> getItems() {
        return items;
    }

    public String getId() {
        return id;
    }
}
