/*
 * Saves the orders described by a new-order context and marks the cart as concluded. It does not
 * write order history, confirm orders or send emails, unlike DefaultSavePedidoByContextoUseCase.
 * execute loads the configuration for the context's ID and hands it with the context to the save
 * gateway, which returns a set of responses. It then concludes the cart against the first
 * response's ID and maps every response into a QuebraPedidoOutput.
 */
package br.com.obsano.b2b.application.pedido.retrive.save;

import br.com.obsano.b2b.application.novopedido.retrive.create.CreateNovoPedidoCommand;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinhoGateway;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoGateway;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoResponse;

import java.math.BigDecimal;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultCalcularPedidoByContextoUseCase
  extends SavePedidoByContextoUseCase {

  private NovoPedidoGateway novoPedidoGateway;
  private SalvarPedidoGateway salvarPedidoGateway;
  private final NovoPedidoHistoricoCarrinhoGateway novoPedidoHistoricoCarrinhoGateway;

  public DefaultCalcularPedidoByContextoUseCase(
    NovoPedidoGateway novoPedidoGateway,
    SalvarPedidoGateway salvarPedidoGateway,
    NovoPedidoHistoricoCarrinhoGateway novoPedidoHistoricoCarrinhoGateway
  ) {
    this.novoPedidoGateway = novoPedidoGateway;
    this.salvarPedidoGateway = salvarPedidoGateway;
    this.novoPedidoHistoricoCarrinhoGateway = novoPedidoHistoricoCarrinhoGateway;
  }

  @Override
  public QuebraPedidoOutput execute(CreateNovoPedidoCommand command) {
    final NovoPedido configuracao = this.novoPedidoGateway.findByID(
        command.getContexto().getId()
      );

    Set<SalvarPedidoResponse> pedidoResponses =
      this.salvarPedidoGateway.salvar(
          configuracao,
          command.getContexto()
        );

    // The counter starts at 1, so only the first response handled passes the check below. It is an
    // AtomicInteger because a lambda can only capture effectively final locals. "First" follows
    // the iteration order of the set the gateway returned.
    AtomicInteger notaCarrinho = new AtomicInteger(1);

    pedidoResponses
      .stream()
      .forEach(
        pedido -> {
          // Only the first generated order concludes the cart
          if (notaCarrinho.get() == 1) {
            // The order ID must be a numeric string; otherwise the BigDecimal constructor throws
            // NumberFormatException and the whole call fails.
            BigDecimal nunota = new BigDecimal(pedido.getId());
            final String idCarrinho = command
              .getContexto()
              .getCarrinho()
              .getId();

            // A cart without an ID is not concluded, and since the counter still advances, no
            // later response concludes it either.
            if (idCarrinho != null) {
              this.novoPedidoHistoricoCarrinhoGateway.concluirCarrinho(
                  idCarrinho,
                  nunota
                );
            }
          }
          notaCarrinho.getAndIncrement();
        }
      );

    return QuebraPedidoOutput.fromSet(pedidoResponses);
  }
}
