/*
 * Holds one shopping cart for a new order: an id, a pre-order form part, a checkout part and a set
 * of items. All four are supplied once through the static factory and read back through getters.
 * There are no setters, so the references stay fixed after construction, but the item set is
 * stored as passed and stays shared with the caller.
 */
package br.com.obsano.b2b.domain.portal.novopedido.carrinho;

import java.util.Set;

public class NovoPedidoCarrinho {

    private String id;

    private NovoPedidoCarrinhoPrePedido prePedido;

    private NovoPedidoCarrinhoCheckout checkout;

    private Set<NovoPedidoCarrinhoItem> items;

    /**
     * Private so that from is the only way to build a cart; no argument is checked, so null parts
     * or a null item set pass through unchanged.
     */
    private NovoPedidoCarrinho(final String id,
                               final NovoPedidoCarrinhoPrePedido prePedido,
                               final NovoPedidoCarrinhoCheckout checkout,
                               final Set<NovoPedidoCarrinhoItem> items) {
        this.id = id;
        this.prePedido = prePedido;
        this.checkout = checkout;
        this.items = items;
    }

    public static NovoPedidoCarrinho from(final String id,
                                          final NovoPedidoCarrinhoPrePedido prePedido,
                                          final NovoPedidoCarrinhoCheckout checkout,
                                          final Set<NovoPedidoCarrinhoItem> items) {
        return new NovoPedidoCarrinho(id, prePedido, checkout, items);
    }

    public String getId() {
        return this.id;
    }

    public NovoPedidoCarrinhoPrePedido getPrePedido() {
        return this.prePedido;
    }

    public NovoPedidoCarrinhoCheckout getCheckout() {
        return this.checkout;
    }

    /**
     * Returns the stored set itself, so adding or removing through it changes this cart.
     */
    public Set<NovoPedidoCarrinhoItem> getItems() {
        return this.items;
    }
}
