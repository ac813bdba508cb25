/*
 * Carries the input for confirming an order: pedidoID is handed to the save gateway's
 * confirmation, novoPedidoID together with the user's portal and perfil forms the NovoPedidoID
 * that is looked up, and usuarioID also decides which portal flag enables confirmation.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public class ConfirmPedidoCommand {

  private String pedidoID;

  private String novoPedidoID;

  private PortalUsuarioID usuarioID;

  private ConfirmPedidoCommand(
      String pedidoID,
      String novoPedidoID,
      PortalUsuarioID usuarioID
  ) {

    this.pedidoID = pedidoID;
    this.novoPedidoID = novoPedidoID;
    this.usuarioID = usuarioID;
  }

  public static ConfirmPedidoCommand from(
      String pedidoID,
      String novoPedidoID,
      PortalUsuarioID usuarioID
  ) {
    return new ConfirmPedidoCommand(pedidoID,novoPedidoID,usuarioID);
  }

  public String getPedidoID() { return pedidoID; }

  public String getNovoPedidoID() { return novoPedidoID; }

  public PortalUsuarioID getUsuarioID() { return usuarioID; }
}
