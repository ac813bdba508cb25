/*
 * Carries the requesting user's ID and the source order's ID into the repeat-order use case;
 * instances are made through the static from factory, since the constructor is private.
 */
package br.com.obsano.b2b.application.pedido.retrive.refazer.get;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public class GetPedidoOrigemCommand {

  PortalUsuarioID usuarioID;
  String pedidoOrigemID;

  private GetPedidoOrigemCommand(
    PortalUsuarioID usuarioID,
    String pedidoOrigemID
  ) {
    this.usuarioID = usuarioID;
    this.pedidoOrigemID = pedidoOrigemID;
  }

  public static GetPedidoOrigemCommand from(
    PortalUsuarioID usuarioID,
    String pedidoOrigemID
  ) {
    return new GetPedidoOrigemCommand(usuarioID, pedidoOrigemID);
  }

  public String getPedidoOrigemID() {
    return pedidoOrigemID;
  }

  public PortalUsuarioID getUsuarioID() {
    return usuarioID;
  }
}
