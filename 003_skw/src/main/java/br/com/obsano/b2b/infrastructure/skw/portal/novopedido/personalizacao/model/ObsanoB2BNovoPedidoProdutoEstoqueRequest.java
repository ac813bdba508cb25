/*
 * Bundles the order context and the product context into one request object. Callers create it
 * with the static from factory, since the constructor is private. The public setters can swap
 * either context afterwards, and the getters return exactly the references stored.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.model;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomRequest;

public class ObsanoB2BNovoPedidoProdutoEstoqueRequest extends ObsanoB2BCustomRequest {

    private NovoPedidoContexto contextoNovoPedido;
    private NovoPedidoProdutoContexto contextoProduto;

    private ObsanoB2BNovoPedidoProdutoEstoqueRequest(
        final NovoPedidoContexto contextoNovoPedido,
        final NovoPedidoProdutoContexto contextoProduto
    ) {
        this.contextoNovoPedido = contextoNovoPedido;
        this.contextoProduto = contextoProduto;
    }

    /**
     * Both references are kept as passed, with no null check or copy. This builds the same pair as
     * the calculation request, minus its discount flag.
     */
    public static ObsanoB2BNovoPedidoProdutoEstoqueRequest from(
        final NovoPedidoContexto contextoNovoPedido,
        final NovoPedidoProdutoContexto contextoProduto
    ) {
        return new ObsanoB2BNovoPedidoProdutoEstoqueRequest(contextoNovoPedido, contextoProduto);
    }

    public NovoPedidoContexto getContextoNovoPedido() {
        return contextoNovoPedido;
    }

    public NovoPedidoProdutoContexto getContextoProduto() {
        return contextoProduto;
    }

    /**
     * Nothing checks the new value, so a null given here is what the getter returns.
     */
    public void setContextoNovoPedido(NovoPedidoContexto contextoNovoPedido) {
        this.contextoNovoPedido = contextoNovoPedido;
    }

    public void setContextoProduto(NovoPedidoProdutoContexto contextoProduto) {
        this.contextoProduto = contextoProduto;
    }

}
