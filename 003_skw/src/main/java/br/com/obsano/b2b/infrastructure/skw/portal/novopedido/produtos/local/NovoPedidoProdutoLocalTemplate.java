/*
 * Base of the location strategies. It keeps the order context and configuration that subclasses
 * read in their constructors, and buscaLocal is the single per-product entry point they override.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

import java.math.BigDecimal;

public abstract class NovoPedidoProdutoLocalTemplate {

    /**
     * Order context passed to the form helper by the company, partner and chain strategies.
     */
    protected NovoPedidoContexto contextoNovoPedido;
    /**
     * Order configuration entity; the fixed strategy reads its location, and the form helper
     * receives it.
     */
    protected NovoPedidoSkwEntity configuracao;

    public NovoPedidoProdutoLocalTemplate() {
    }

    /**
     * Subclasses call this first because their own setup reads these two fields.
     */
    public NovoPedidoProdutoLocalTemplate(NovoPedidoContexto contextoNovoPedido, NovoPedidoSkwEntity novoPedidoSkwEntity) {
        this.contextoNovoPedido = contextoNovoPedido;
        this.configuracao = novoPedidoSkwEntity;
    }

    /**
     * Default result when a subclass does not override: zero, meaning no location.
     */
    public BigDecimal buscaLocal(NovoPedidoProdutoContexto contextoProduto, ProdutoSkwEntity produto) {
        return BigDecimal.ZERO;
    }
}
