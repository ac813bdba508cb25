/*
 * Confirms an order only when the user's portal allows it: execute loads the Portal and the
 * NovoPedido for the command's user, checks the portal flag that matches the user's perfil, then
 * asks SalvarPedidoGateway to confirm, turning any failure in that step into an error output
 * instead of an exception.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido;

import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoGateway;
import br.com.obsano.b2b.domain.types.PerfilType;

public class DefaultConfirmPedidoUseCase extends ConfirmPedidoUseCase {

  private final PortalGateway portalGateway;

  private final NovoPedidoGateway gateway;

  private final SalvarPedidoGateway salvarPedidoGateway;

  public DefaultConfirmPedidoUseCase(
      PortalGateway portalGateway,
      NovoPedidoGateway gateway,
      SalvarPedidoGateway salvarPedidoGateway
  ) {
    this.portalGateway = portalGateway;
    this.gateway = gateway;
    this.salvarPedidoGateway = salvarPedidoGateway;
  }

  @Override
  public ConfirmPedidoOutput execute(ConfirmPedidoCommand command) {
    // Both lookups run outside the try block, so an exception from either reaches the caller
    // rather than becoming the error output.
    Portal portal = portalGateway.findById(command.getUsuarioID().getPortalID());

    NovoPedido novoPedido = gateway.findByID(NovoPedidoID.from(
        command.getUsuarioID().getPortalID(),
        command.getNovoPedidoID(),
        command.getUsuarioID().getPerfil()
    ));

    try {
      if (exibirBotaoConfirmacaoEstaHabilitado(portal, command.getUsuarioID().getPerfil())) {
        salvarPedidoGateway.confirmarPedido(novoPedido, command.getPedidoID());
        return ConfirmPedidoOutput.with("Confirmado", "O pedido foi confirmado com sucesso");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Reached both when confirmation is disabled and after a caught, printed exception; status is
    // null in either case.
    return ConfirmPedidoOutput.with(null, "Ocorreu um erro ao confirmar o pedido");
  }

  private static boolean exibirBotaoConfirmacaoEstaHabilitado(Portal portal, PerfilType perfil) {
    boolean botaoHabilitado = false;
    if (portal != null) {
      // A null perfil fails this equals and, like every perfil other than PARCEIRO, is checked
      // against the vendedor flag; a null portal yields false.
      if (PerfilType.PARCEIRO.equals(perfil)) {
        if (portal.isParceiroMeusPedidosHabilitaConfirmPedido()) {
          botaoHabilitado = true;
        }
      } else {
        if (portal.isVendedorPedidosHabilitaConfirmPedido()) {
          botaoHabilitado = true;
        }
      }
    }
    return botaoHabilitado;
  }
}
