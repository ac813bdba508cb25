/*
 * Pairs an order total with its summary values: from keeps total as given and turns the domain
 * NovoPedidoResumoValor set into output objects through NovoPedidoResumoValorOutput.fromSet; the
 * fields are set once and have no setters.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido;

import br.com.obsano.b2b.application.novopedido.retrive.create.NovoPedidoResumoValorOutput;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumoValor;

import java.math.BigDecimal;
import java.util.Set;

public class PedidoResumoOutput {

  private BigDecimal total;

  private Set<NovoPedidoResumoValorOutput> resumo;

  private PedidoResumoOutput(
      BigDecimal total,
      Set<NovoPedidoResumoValorOutput> resumo
  ) {
    this.total = total;
    this.resumo = resumo;
  }

  public static PedidoResumoOutput from(
      BigDecimal total,
      Set<NovoPedidoResumoValor> resumo
  ) {
    return new PedidoResumoOutput(total,
        NovoPedidoResumoValorOutput.fromSet(resumo));
  }

  public BigDecimal getTotal() {
    return this.total;
  }

  public Set<NovoPedidoResumoValorOutput> getResumo() {
    return this.resumo;
  }

}
