/*
 * Redoes an order. It loads the portal, the new-order configuration and the current user from the
 * command's context, then asks the save gateway to save the order. The gateway can return several
 * responses. For each response it records a redo history entry linked to the origin order and, if
 * the configuration asks for it, sends a success email. Only the first response closes the
 * shopping cart. All responses are then returned together as one QuebraPedidoOutput.
 */
package br.com.obsano.b2b.application.pedido.retrive.refazer.create;

import br.com.obsano.b2b.application.pedido.retrive.save.QuebraPedidoOutput;
import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinhoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.Pedido;
import br.com.obsano.b2b.domain.portal.pedido.historico.HistoricoPedidoGateway;
import br.com.obsano.b2b.domain.portal.pedido.refazer.RefazerPedidoGateway;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoGateway;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoResponse;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;

import java.math.BigDecimal;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultCreateRefazerPedidoUseCase extends CreateRefazerPedidoUseCase {

  private final RefazerPedidoGateway               gateway;
  private final NovoPedidoGateway                  novoPedidoGateway;
  private final SalvarPedidoGateway                salvarPedidoGateway;
  private final HistoricoPedidoGateway             historicoPedidoObsanoGateway;
  private final PortalGateway                      portalGateway;
  private final PortalUsuarioGateway               portalUsuarioGateway;
  private final NovoPedidoHistoricoCarrinhoGateway novoPedidoHistoricoCarrinhoGateway;

  public DefaultCreateRefazerPedidoUseCase(RefazerPedidoGateway gateway,
      NovoPedidoGateway novoPedidoGateway, SalvarPedidoGateway salvarPedidoGateway,
      HistoricoPedidoGateway historicoPedidoObsanoGateway, PortalGateway portalGateway,
      PortalUsuarioGateway portalUsuarioGateway,
      NovoPedidoHistoricoCarrinhoGateway novoPedidoHistoricoCarrinhoGateway) {
    this.gateway = gateway;
    this.novoPedidoGateway = novoPedidoGateway;
    this.salvarPedidoGateway = salvarPedidoGateway;
    this.historicoPedidoObsanoGateway = historicoPedidoObsanoGateway;
    this.portalGateway = portalGateway;
    this.portalUsuarioGateway = portalUsuarioGateway;
    this.novoPedidoHistoricoCarrinhoGateway = novoPedidoHistoricoCarrinhoGateway;
  }

  @Override
  public QuebraPedidoOutput execute(RefazerPedidoCommand command) {
    // All three lookups run before saving, so the portal and user are already loaded when each
    // email is sent inside the loop.
    Portal portal = this.portalGateway.findById(command.getContexto().getId().getPortalID());
    NovoPedido configuracao = this.novoPedidoGateway.findByID(command.getContexto().getId());
    PortalUsuario usuario =
        this.portalUsuarioGateway.findById(command.getContexto().getCurrentUserID());
    // The save may split one order into several, so the result is a set with one response per
    // saved order.
    Set<SalvarPedidoResponse> pedidoResponses = salvarPedidoGateway
        .salvar(configuracao, command.getContexto());
    // A mutable counter is needed because a lambda can only capture effectively final locals, and
    // it lets the code tell the first response apart from the rest.
    AtomicInteger notaCarrinho = new AtomicInteger(1);
    pedidoResponses.stream().forEach(pedido -> {
      // Each saved order gets its own history record, tagged with the current user, contact and
      // seller and with the ID of the order being redone.
      Pedido historico = this.historicoPedidoObsanoGateway
          .salvarRefazer(configuracao, pedido, command.getContexto().getCurrentUserID(),
              command.getContexto().getCurrentContatoID(),
              command.getContexto().getCurrentVendedorID(),
              command.getIdPedidoOrigem());
      if(configuracao.isEnviaEmailPedido()) {
        this.salvarPedidoGateway.sendEmailSucessoPedido(portal, pedido, historico, usuario);
      }
      // Only the first response in the set's iteration order closes the cart. With three responses
      // the counter reads 1, 2 and 3, so only one concluirCarrinho call happens. Which response
      // counts as first depends on the Set implementation the gateway returns.
      if(notaCarrinho.get() == 1) {
        BigDecimal nunota = new BigDecimal(pedido.getId());
        String idCarrinho = command.getContexto().getCarrinho().getId();
         // The cart is closed only when the context has a cart ID; a null ID skips this step.
         if(idCarrinho != null)
           this.novoPedidoHistoricoCarrinhoGateway.concluirCarrinho(idCarrinho, nunota);
      }
      notaCarrinho.getAndIncrement();
    });
    // Every response is returned, including those that did not close the cart.
    return QuebraPedidoOutput.fromSet(pedidoResponses);
  }
}
