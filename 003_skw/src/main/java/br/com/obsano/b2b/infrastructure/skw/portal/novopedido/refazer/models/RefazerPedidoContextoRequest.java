/*
 * Holds the body of the save request: an order id, the original note number as text, and an
 * optional cart that the bean maps into domain objects.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.refazer.models;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.NovoPedidoCarrinhoRequest;

public class RefazerPedidoContextoRequest {

    private String id;
    /**
     * Kept as a string; the bean converts it with BigDecimalUtil.valueOf before use.
     */
    private String nuNotaOrig;

    private NovoPedidoCarrinhoRequest carrinho;

    public String getNuNotaOrig() {
        return nuNotaOrig;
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
