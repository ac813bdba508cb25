/*
 * Uses the single location stored in the order configuration for every product, read at each call
 * rather than cached.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

import com.sankhya.util.BigDecimalUtil;

import java.math.BigDecimal;

public class NovoPedidoProdutoLocalFixo extends NovoPedidoProdutoLocalTemplate {

    public NovoPedidoProdutoLocalFixo() {
    }

    public NovoPedidoProdutoLocalFixo(NovoPedidoContexto contextoNovoPedido, NovoPedidoSkwEntity novoPedidoSkwEntity) {
        super(contextoNovoPedido, novoPedidoSkwEntity);
    }

    @Override
    public BigDecimal buscaLocal(NovoPedidoProdutoContexto contextoProduto, ProdutoSkwEntity produto) {
        // Ignores the product; a null configured location is returned as zero.
        return BigDecimalUtil.getValueOrZero(configuracao.getCodLocal());
    }
}
