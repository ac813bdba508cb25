/*
 * Saves the command's context through NovoPedidoGateway and records the command's nuNotaOrig
 * against each generated order id through NovoPedidoRefazerGateway. If the stored NovoPedido has
 * isEnviaEmailPedido set, it sends one email for the whole set. The generated set is always
 * converted to output and returned, even when nothing was generated.
 */
package br.com.obsano.b2b.application.novopedido.refazer.retrive.create;

import br.com.obsano.b2b.application.novopedido.retrive.create.ListaNovoPedidoGerado;
import br.com.obsano.b2b.application.novopedido.retrive.create.NovoPedidoGeradoOutput;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGerado;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.NovoPedidoRefazerGateway;

import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.CollectionUtils;

import java.util.Set;

public class DefaultCreateRefazerPedidoByContextUseCase
    extends CreateRefazerPedidoByContextUseCase {

  private NovoPedidoRefazerGateway gateway;
  private NovoPedidoGateway novoPedidoGateway;

  public DefaultCreateRefazerPedidoByContextUseCase(
      NovoPedidoRefazerGateway gateway, NovoPedidoGateway novoPedidoGateway) {
    this.gateway = gateway;
    this.novoPedidoGateway = novoPedidoGateway;
  }

  @Override
  public ListaNovoPedidoGerado execute(CreateRefazerPedidoCommand command) {

    Set<NovoPedidoGerado> response = novoPedidoGateway.salvar(command.getContexto());

    // Linking, the findByID lookup and the email run only when isNotEmpty holds. Otherwise the
    // response goes straight to the output.
    if (CollectionUtils.isNotEmpty(response)) {
      for (NovoPedidoGerado novoPedidoGerado : response) {
        // Each generated id goes through BigDecimalUtil.valueOf and is paired with the same
        // nuNotaOrig, so one source order can map to several new ones.
        gateway.saveNuNotaOrigem(command.nuNotaOrig, BigDecimalUtil.valueOf(novoPedidoGerado.getId()));
      }
      NovoPedido novoPedido = novoPedidoGateway.findByID(command.getContexto().getId());

      // The email is sent once for all of response, after every link has been saved.
      if (novoPedido.isEnviaEmailPedido()) novoPedidoGateway.sendEmail(response);
    }

    return ListaNovoPedidoGerado.from(NovoPedidoGeradoOutput.fromSet(response));
  }
}
