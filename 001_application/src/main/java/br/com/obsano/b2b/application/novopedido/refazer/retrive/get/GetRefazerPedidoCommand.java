/*
 * Input for the get use case: the portal user and the nuNotaOrig of the earlier order. It is built
 * only through from.
 */
package br.com.obsano.b2b.application.novopedido.refazer.retrive.get;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.math.BigDecimal;

public class GetRefazerPedidoCommand {

  /**
   * Package-private, so DefaultGetNovoPedidoRefazerUseCase reads both fields directly rather than
   * through the getters.
   */
  PortalUsuarioID usuarioID;
  BigDecimal nuNotaOrig;

  private GetRefazerPedidoCommand(PortalUsuarioID usuarioID, BigDecimal nuNotaOrig) {
    this.usuarioID = usuarioID;
    this.nuNotaOrig = nuNotaOrig;
  }

  public static GetRefazerPedidoCommand from(PortalUsuarioID usuarioID, BigDecimal nuNotaOrig) {
    return new GetRefazerPedidoCommand(usuarioID, nuNotaOrig);
  }

  public BigDecimal getNuNotaOrig() {
    return nuNotaOrig;
  }

  public PortalUsuarioID getUsuarioID() {
    return usuarioID;
  }
}
