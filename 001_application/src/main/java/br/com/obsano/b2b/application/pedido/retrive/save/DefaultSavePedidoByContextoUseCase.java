/*
 * Saves the orders described by a new-order context and completes each one. The portal,
 * configuration and current user are loaded first. The save gateway then returns a set of order
 * responses. For each response an order history record is written and its arguments stored.
 * Depending on configuration flags, the order is confirmed and a success email sent. The cart is
 * concluded against the first response whose history was written. Every response, including any
 * whose history failed, is returned mapped into a QuebraPedidoOutput.
 */
package br.com.obsano.b2b.application.pedido.retrive.save;

import br.com.obsano.b2b.application.novopedido.retrive.create.CreateNovoPedidoCommand;
import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinhoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.Pedido;
import br.com.obsano.b2b.domain.portal.pedido.historico.HistoricoPedidoGateway;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoGateway;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoResponse;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;

import java.math.BigDecimal;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultSavePedidoByContextoUseCase
  extends SavePedidoByContextoUseCase {

  private final NovoPedidoGateway novoPedidoGateway;
  private final SalvarPedidoGateway salvarPedidoGateway;
  private final HistoricoPedidoGateway historicoPedidoObsanoGateway;
  private final PortalGateway portalGateway;
  private final PortalUsuarioGateway portalUsuarioGateway;
  private final NovoPedidoHistoricoCarrinhoGateway novoPedidoHistoricoCarrinhoGateway;

  public DefaultSavePedidoByContextoUseCase(
    NovoPedidoGateway novoPedidoGateway,
    SalvarPedidoGateway salvarPedidoGateway,
    HistoricoPedidoGateway historicoPedidoObsanoGateway,
    PortalGateway portalGateway,
    PortalUsuarioGateway portalUsuarioGateway,
    NovoPedidoHistoricoCarrinhoGateway novoPedidoHistoricoCarrinhoGateway
  ) {
    this.novoPedidoGateway = novoPedidoGateway;
    this.salvarPedidoGateway = salvarPedidoGateway;
    this.historicoPedidoObsanoGateway = historicoPedidoObsanoGateway;
    this.portalGateway = portalGateway;
    this.portalUsuarioGateway = portalUsuarioGateway;
    this.novoPedidoHistoricoCarrinhoGateway = novoPedidoHistoricoCarrinhoGateway;
  }

  @Override
  public QuebraPedidoOutput execute(CreateNovoPedidoCommand command) {
    // Portal and user are loaded once up front, since every response may need them for the success
    // email.
    final Portal portal = this.portalGateway.findById(
        command.getContexto().getId().getPortalID()
      );
    final NovoPedido configuracao = this.novoPedidoGateway.findByID(
        command.getContexto().getId()
      );
    final PortalUsuario usuario = this.portalUsuarioGateway.findById(
        command.getContexto().getCurrentUserID()
      );

    Set<SalvarPedidoResponse> pedidoResponses =
      this.salvarPedidoGateway.salvar(
          configuracao,
          command.getContexto()
        );

    // Counts only responses whose history was written, because the increment sits inside the
    // non-null branch. If the first response's history fails, the second one concludes the cart
    // instead. It is an AtomicInteger because the lambda can only capture effectively final
    // locals.
    AtomicInteger notaCarrinho = new AtomicInteger(1);

    pedidoResponses
      .stream()
      .forEach(
        pedido -> {
          Pedido historico =
            this.historicoPedidoObsanoGateway.salvar(
                configuracao,
                pedido,
                command.getContexto().getCurrentUserID(),
                command.getContexto().getCurrentContatoID(),
                command.getContexto().getCurrentVendedorID()
              );
          // When no history comes back, this response gets no arguments, confirmation, email or
          // cart conclusion; it is only reported on standard output.
          if (historico != null) {
            this.historicoPedidoObsanoGateway.salvarArgumentos(
                historico.getId(),
                command.getContexto().getArgumentos()
              );

            // Confirmation and email are controlled separately, so either can happen without the
            // other.
            if (configuracao.isConfirmarPedido()) {
              this.salvarPedidoGateway.confirmarPedido(
                  configuracao,
                  pedido.getId()
                );
            }

            if (configuracao.isEnviaEmailPedido()) {
              this.salvarPedidoGateway.sendEmailSucessoPedido(
                  portal,
                  pedido,
                  historico,
                  usuario
                );
            }

            // Only the first generated order concludes the cart
            if (notaCarrinho.get() == 1) {
              // The order ID must be a numeric string; a non-numeric one makes the BigDecimal
              // constructor throw NumberFormatException and stops the remaining responses.
              BigDecimal nunota = new BigDecimal(pedido.getId());
              final String idCarrinho = command
                .getContexto()
                .getCarrinho()
                .getId();

              // A cart without an ID is skipped, but the counter still advances, so no later
              // response concludes it.
              if (idCarrinho != null) {
                this.novoPedidoHistoricoCarrinhoGateway.concluirCarrinho(
                    idCarrinho,
                    nunota
                  );
              }
            }
            notaCarrinho.getAndIncrement();
          } else {
            System.out.println(
              "Erro ao gerar hisórico de pedido:" + pedido.getId()
            );
          }
        }
      );

    // The output holds all saved responses, not only those whose history was written.
    return QuebraPedidoOutput.fromSet(pedidoResponses);
  }
}
