/*
 * Carries the NovoPedidoContexto held by the NovoPedidoContextoCommand superclass, plus the
 * nuNotaOrig that the create use case links to each generated order.
 */
package br.com.obsano.b2b.application.novopedido.refazer.retrive.create;

import br.com.obsano.b2b.application.novopedido.commons.NovoPedidoContextoCommand;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;

import java.math.BigDecimal;

public class CreateRefazerPedidoCommand extends NovoPedidoContextoCommand {
  /**
   * Package-private, so the create use case in this package reads it directly. Null is not
   * rejected here.
   */
  BigDecimal nuNotaOrig;

  private CreateRefazerPedidoCommand(NovoPedidoContexto contexto, BigDecimal nuNotaOrig) {
    super(contexto);
    this.nuNotaOrig = nuNotaOrig;
  }

  public static CreateRefazerPedidoCommand from(NovoPedidoContexto contexto, BigDecimal nuNotaOrig) {
    return new CreateRefazerPedidoCommand(contexto, nuNotaOrig);
  }

  public BigDecimal getNuNotaOrig() {
    return nuNotaOrig;
  }
}
