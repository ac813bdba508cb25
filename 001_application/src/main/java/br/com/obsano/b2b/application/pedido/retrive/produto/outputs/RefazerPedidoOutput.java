/*
 * Read-model for redoing an order: it carries the new order's ID, its product items, pre-order and
 * checkout data, the ID of the order being redone and the context arguments. Callers build it
 * through from(), which takes the domain TabelaArgumentoContexto set and converts it with
 * ArgumentoContextoOutput.fromSet. The public constructor instead takes arguments that are already
 * converted. Each getter returns the stored reference as is.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto.outputs;

import br.com.obsano.b2b.application.novopedido.retrive.get.NovoPedidoCarrinhoCheckoutOutput;
import br.com.obsano.b2b.application.novopedido.retrive.get.NovoPedidoCarrinhoPrePedidoOutput;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;

import java.util.List;
import java.util.Set;

public class RefazerPedidoOutput {

    private String                               novoPedidoID;
    private List<ProdutoOutput>                  items;
    private NovoPedidoCarrinhoPrePedidoOutput prePedido;
    private NovoPedidoCarrinhoCheckoutOutput  checkout;
    /**
     * ID of the order this output was rebuilt from, kept apart from novoPedidoID, which identifies
     * the new order.
     */
    private String                               idPedidoOrigem;
    /**
     * Holds output-side argument objects, not the domain TabelaArgumentoContexto values that
     * from() receives.
     */
    private Set<ArgumentoContextoOutput>         argumentos;

    public RefazerPedidoOutput(String novoPedidoID, List<ProdutoOutput> items,
            NovoPedidoCarrinhoPrePedidoOutput prePedido, NovoPedidoCarrinhoCheckoutOutput checkout,
            String idPedidoOrigem, Set<ArgumentoContextoOutput> argumentos) {
        this.novoPedidoID = novoPedidoID;
        this.items = items;
        this.prePedido = prePedido;
        this.checkout = checkout;
        this.idPedidoOrigem = idPedidoOrigem;
        this.argumentos = argumentos;
    }

    /**
     * Passes every value through unchanged except the context arguments, which are the only ones
     * converted here, so callers hand over domain arguments and already-built item, pre-order and
     * checkout outputs.
     */
    public static RefazerPedidoOutput from(String novoPedidoID, List<ProdutoOutput> items,
            NovoPedidoCarrinhoPrePedidoOutput prePedido, NovoPedidoCarrinhoCheckoutOutput checkout, String idPedidoOrigem,
            final Set<TabelaArgumentoContexto> argumentoContextos) {
        return new RefazerPedidoOutput(
                                        novoPedidoID,
                                        items,
                                        prePedido,
                                        checkout,
                                        idPedidoOrigem,
                                        ArgumentoContextoOutput.fromSet(argumentoContextos));
    }

    public String getNovoPedidoID() {
        return this.novoPedidoID;
    }

    public List<ProdutoOutput> getItems() {
        return this.items;
    }

    public NovoPedidoCarrinhoPrePedidoOutput getPrePedido() {
        return this.prePedido;
    }

    public NovoPedidoCarrinhoCheckoutOutput getCheckout() {
        return this.checkout;
    }

    public String getIdPedidoOrigem() {
        return this.idPedidoOrigem;
    }

    public Set<ArgumentoContextoOutput> getArgumentos() {
        return this.argumentos;
    }

}
