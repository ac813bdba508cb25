/*
 * Bundles the order context, the product context and a discount flag into one request object.
 * Callers build it through the static from factory, because the constructor is private. After
 * that, the public setters can replace any of the three values. The class only stores what it
 * receives, so each getter returns whatever was last passed in.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.model;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomRequest;

public class ObsanoB2BNovoPedidoProdutoCalculoRequest extends ObsanoB2BCustomRequest {

    private NovoPedidoContexto contextoNovoPedido;
    private NovoPedidoProdutoContexto contextoProduto;
    /**
     * The flag is stored as given and never checked or derived here.
     */
    private boolean permiteDesconto;

    private ObsanoB2BNovoPedidoProdutoCalculoRequest(
        final NovoPedidoContexto contextoNovoPedido,
        final NovoPedidoProdutoContexto contextoProduto,
        final boolean permiteDesconto
    ) {
        this.contextoNovoPedido = contextoNovoPedido;
        this.contextoProduto = contextoProduto;
        this.permiteDesconto = permiteDesconto;
    }

    /**
     * The arguments are stored without null checks or copies. A later change to either context
     * object therefore shows up through the getters.
     */
    public static ObsanoB2BNovoPedidoProdutoCalculoRequest from(
        final NovoPedidoContexto contextoNovoPedido,
        final NovoPedidoProdutoContexto contextoProduto,
        final boolean permiteDesconto
    ) {
        return new ObsanoB2BNovoPedidoProdutoCalculoRequest(
            contextoNovoPedido,
            contextoProduto,
            permiteDesconto
        );
    }

    public NovoPedidoContexto getContextoNovoPedido() {
        return contextoNovoPedido;
    }

    public NovoPedidoProdutoContexto getContextoProduto() {
        return contextoProduto;
    }

    public boolean isPermiteDesconto() {
        return permiteDesconto;
    }

    /**
     * Nothing validates the replacement, so passing null here is kept and later read back as null.
     */
    public void setContextoNovoPedido(NovoPedidoContexto contextoNovoPedido) {
        this.contextoNovoPedido = contextoNovoPedido;
    }

    public void setContextoProduto(NovoPedidoProdutoContexto contextoProduto) {
        this.contextoProduto = contextoProduto;
    }

    public void setPermiteDesconto(boolean permiteDesconto) {
        this.permiteDesconto = permiteDesconto;
    }

}
