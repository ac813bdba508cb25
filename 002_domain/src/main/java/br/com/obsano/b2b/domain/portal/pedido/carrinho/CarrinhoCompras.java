/*
 * Snapshot of a shopping cart combining the cart-history identifier, the pre-order and checkout
 * data, and the set of products in the cart. CarrinhoComprasGateway returns it from buildCarrinho
 * and from salvarEvento. It is not an aggregate or value object here: a plain holder built through
 * with and read through getters.
 */
package br.com.obsano.b2b.domain.portal.pedido.carrinho;

import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinhoID;
import br.com.obsano.b2b.domain.portal.pedido.commons.PedidoCarrinhoCheckout;
import br.com.obsano.b2b.domain.portal.pedido.commons.PedidoCarrinhoPrePedido;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoCarrinho;

import java.util.Set;

public class CarrinhoCompras {
    private NovoPedidoHistoricoCarrinhoID id;
    private PedidoCarrinhoPrePedido prePedido;
    private PedidoCarrinhoCheckout checkout;
    /**
     * Kept as the same set passed to with and returned directly by getItems. Callers share the
     * reference, and the set's own rules decide whether a duplicate product is kept.
     */
    private Set<ProdutoCarrinho> items;

    private CarrinhoCompras(NovoPedidoHistoricoCarrinhoID id, PedidoCarrinhoPrePedido prePedido, PedidoCarrinhoCheckout checkout, Set<ProdutoCarrinho> items) {
        this.id = id;
        this.prePedido = prePedido;
        this.checkout = checkout;
        this.items = items;
    }

    /**
     * No argument is checked, so a cart without pre-order or checkout data is carried with nulls.
     */
    public static CarrinhoCompras with(NovoPedidoHistoricoCarrinhoID id, PedidoCarrinhoPrePedido prePedido, PedidoCarrinhoCheckout checkout, Set<ProdutoCarrinho> items) {
        return new CarrinhoCompras(id, prePedido, checkout, items);
    }

    public NovoPedidoHistoricoCarrinhoID getId() {
        return id;
    }

    public PedidoCarrinhoPrePedido getPrePedido() {
        return prePedido;
    }

    public PedidoCarrinhoCheckout getCheckout() {
        return checkout;
    }

    public Set<ProdutoCarrinho> getItems() {
        return items;
    }
}
