/*
 * Wraps the saved order responses for output, converting each one through
 * SavarPedidoResponseOutput.from. The result is a HashSet, so the input's iteration order is not
 * kept and outputs equal under equals merge. A null input set throws a NullPointerException.
 */
package br.com.obsano.b2b.application.pedido.retrive.save;

import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoResponse;

import java.util.HashSet;
import java.util.Set;

public class QuebraPedidoOutput {

  private Set<SavarPedidoResponseOutput> pedidos;

  private QuebraPedidoOutput(Set<SavarPedidoResponseOutput> pedidos) {
    this.pedidos = pedidos;
  }

  public static QuebraPedidoOutput fromSet(Set<SalvarPedidoResponse> pedidos) {
    Set<SavarPedidoResponseOutput> pedidoResponseOutputs = new HashSet<>();
    pedidos
      .stream()
      .forEach(p -> pedidoResponseOutputs.add(SavarPedidoResponseOutput.from(p))
      );
    return new QuebraPedidoOutput(pedidoResponseOutputs);
  }

  public Set<SavarPedidoResponseOutput> getPedidos() {
    return pedidos;
  }
}
