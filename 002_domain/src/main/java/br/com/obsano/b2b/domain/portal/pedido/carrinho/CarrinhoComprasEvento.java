/*
 * One recorded change to a cart: a string id, the order it belongs to, the kind of event, and a
 * payload object. Instances are handed to CarrinhoComprasGateway.salvarEvento, which returns the
 * updated cart.
 */
package br.com.obsano.b2b.domain.portal.pedido.carrinho;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.types.CarrinhoEventoType;

public class CarrinhoComprasEvento {
    private String id;
    private NovoPedidoID novoPedidoID;
    private CarrinhoEventoType evento;
    /**
     * Typed only as the abstract base; the concrete payload, such as an item, form or
     * payment-method change, must be found by its runtime class. Nothing here ties it to the
     * evento type.
     */
    private CarrinhoComprasEventoAlteracao alteracao;

    private CarrinhoComprasEvento(String id, NovoPedidoID novoPedidoID, CarrinhoEventoType evento, CarrinhoComprasEventoAlteracao alteracao) {
        this.id = id;
        this.novoPedidoID = novoPedidoID;
        this.evento = evento;
        this.alteracao = alteracao;
    }

    public static CarrinhoComprasEvento with(String id, NovoPedidoID novoPedidoID, CarrinhoEventoType evento, CarrinhoComprasEventoAlteracao alteracao) {
        return new CarrinhoComprasEvento(id, novoPedidoID, evento, alteracao);
    }

    public String getId() {
        return id;
    }

    public NovoPedidoID getNovoPedidoID() {
        return novoPedidoID;
    }

    public CarrinhoEventoType getEvento() {
        return evento;
    }

    public CarrinhoComprasEventoAlteracao getAlteracao() {
        return alteracao;
    }
}
