/*
 * Abstract base for the strategies that find a product's available stock on a new order: it holds
 * the shared order context and leaves findEstoque, which maps an order line and its product to a
 * stock figure, to each subclass.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.estoque;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

import java.math.BigDecimal;

public abstract class NovoPedidoProdutoEstoqueTemplate {

    protected NovoPedidoContexto contextoNovoPedido;

    public NovoPedidoProdutoEstoqueTemplate(NovoPedidoContexto contextoNovoPedido) {
        this.contextoNovoPedido = contextoNovoPedido;
    }

    public abstract BigDecimal findEstoque(NovoPedidoProdutoContexto contextoProduto, ProdutoSkwEntity produto);

}
