/*
 * Carries its own id, an idPedidoOrigem and a cart; only the cart can be replaced after creation,
 * through its setter.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.refazer.models;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.NovoPedidoCarrinhoRequest;

public class RefazerPedidoRequest {
    private String id;
    private String idPedidoOrigem;
    /**
     * Uses the new-order cart request type, so this cart has the same shape as a new order's cart.
     */
    private NovoPedidoCarrinhoRequest carrinho;

    public String getIdPedidoOrigem() {
        return idPedidoOrigem;
    }

    public String getId() {
        return id;
    }

    public NovoPedidoCarrinhoRequest getCarrinho() {
        return carrinho;
    }

    public void setCarrinho(NovoPedidoCarrinhoRequest carrinho) {
        this.carrinho = carrinho;
    }
}
