/*
 * Takes the stock location from each product's own record, so unlike the company or partner
 * strategies the answer can differ per product. Nothing is looked up at construction.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

import com.sankhya.util.BigDecimalUtil;

import java.math.BigDecimal;

public class NovoPedidoProdutoLocalCadastroProduto extends NovoPedidoProdutoLocalTemplate {

    public NovoPedidoProdutoLocalCadastroProduto() {

    }

    public NovoPedidoProdutoLocalCadastroProduto(NovoPedidoContexto contextoNovoPedido, NovoPedidoSkwEntity novoPedidoSkwEntity) {
        super(contextoNovoPedido, novoPedidoSkwEntity);
    }

    @Override
    public BigDecimal buscaLocal(NovoPedidoProdutoContexto contextoProduto, ProdutoSkwEntity produto) {
        // A null product default becomes zero, so callers always receive a number.
        return BigDecimalUtil.getValueOrZero(produto.getCodLocalPadrao());
    }
}
