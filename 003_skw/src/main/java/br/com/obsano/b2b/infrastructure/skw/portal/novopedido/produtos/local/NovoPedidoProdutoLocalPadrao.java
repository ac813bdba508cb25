/*
 * Applies the system parameter com.local.padrao as the location of every product, reading it once
 * at construction.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local;

import br.com.sankhya.modelcore.util.MGECoreParameter;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

import java.math.BigDecimal;

public class NovoPedidoProdutoLocalPadrao extends NovoPedidoProdutoLocalTemplate {

    private BigDecimal codLocal;

    public NovoPedidoProdutoLocalPadrao() {
    }

    public NovoPedidoProdutoLocalPadrao(NovoPedidoContexto contextoNovoPedido, NovoPedidoSkwEntity novoPedidoSkwEntity) {
        super(contextoNovoPedido, novoPedidoSkwEntity);
        try {
            // If the lookup or the cast throws, the catch sets zero. If the parameter comes back
            // null, codLocal stays null and buscaLocal returns that null.
            codLocal = (BigDecimal) MGECoreParameter.getParameter("com.local.padrao");
        } catch (Exception e) {
            // Failure to read or cast the parameter means no location, shown as zero.
            this.codLocal = BigDecimal.ZERO;
        }
    }

    @Override
    public BigDecimal buscaLocal(NovoPedidoProdutoContexto contextoProduto, ProdutoSkwEntity produto) {
        return codLocal;
    }
}
