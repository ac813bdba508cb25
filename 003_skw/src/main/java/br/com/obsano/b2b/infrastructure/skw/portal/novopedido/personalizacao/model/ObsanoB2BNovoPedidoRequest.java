/*
 * Pairs an order context with a NovoPedido, set once through the static with factory. The cart
 * items are set separately through their setter. Only the item set can change after construction.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.model;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoCarrinho;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomRequest;

import java.util.Set;

public class ObsanoB2BNovoPedidoRequest extends ObsanoB2BCustomRequest {

    private NovoPedidoContexto contextoNovoPedido;
    private NovoPedido configuracao;

    /**
     * The constructor and with never set this, so it stays null until setItensCarrinho runs.
     * Callers of getItensCarrinho must handle null.
     */
    private Set<ProdutoCarrinho> itensCarrinho;

    private ObsanoB2BNovoPedidoRequest(
        final NovoPedidoContexto contextoNovoPedido,
        final NovoPedido novoPedido
    ) {
        this.contextoNovoPedido = contextoNovoPedido;
        this.configuracao = novoPedido;
    }

    /**
     * The NovoPedido argument is stored under the name configuracao, and getConfiguracao returns
     * it.
     */
    public static ObsanoB2BNovoPedidoRequest with(
        final NovoPedidoContexto contextoNovoPedido,
        final NovoPedido novoPedido
    ) {
        return new ObsanoB2BNovoPedidoRequest(contextoNovoPedido, novoPedido);
    }

    public NovoPedidoContexto getContextoNovoPedido() {
        return contextoNovoPedido;
    }

    public NovoPedido getConfiguracao() {
        return configuracao;
    }

    public Set<ProdutoCarrinho> getItensCarrinho() {
        return itensCarrinho;
    }

    public void setItensCarrinho(Set<ProdutoCarrinho> itensCarrinho) {
        this.itensCarrinho = itensCarrinho;
    }

}
