/*
 * Pairs a total amount with the set of NovoPedidoResumoValor entries behind it; the factory
 * assigns both references unchanged, so the caller's set is shared with this object rather than
 * copied.
 */
package br.com.obsano.b2b.domain.portal.novopedido.resumo;

import java.math.BigDecimal;
import java.util.Set;

public class NovoPedidoResumoDetalhe {

    private BigDecimal total;
    private Set<NovoPedidoResumoValor> resumo;

    private NovoPedidoResumoDetalhe(BigDecimal total, Set<NovoPedidoResumoValor> resumo) {
        this.total = total;
        this.resumo = resumo;
    }

    public static NovoPedidoResumoDetalhe with(BigDecimal total, Set<NovoPedidoResumoValor> resumo) {
        return new NovoPedidoResumoDetalhe(total, resumo);
    }

    public BigDecimal getTotal() {
        return total;
    }

    public Set<NovoPedidoResumoValor> getResumo() {
        return resumo;
    }
}
