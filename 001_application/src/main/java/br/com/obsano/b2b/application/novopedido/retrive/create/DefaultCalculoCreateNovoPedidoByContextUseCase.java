/*
 * Use case that asks the gateway to compute orders for a context and maps the returned domain set
 * into output objects. It has no lookup or email step.
 */
package br.com.obsano.b2b.application.novopedido.retrive.create;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGerado;

import java.util.Set;

public class DefaultCalculoCreateNovoPedidoByContextUseCase extends CreateNovoPedidoByContextUseCase {

    private NovoPedidoGateway gateway;

    public DefaultCalculoCreateNovoPedidoByContextUseCase(NovoPedidoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ListaNovoPedidoGerado execute(CreateNovoPedidoCommand novoPedidoContextoCommand) {
        // Calls calculo rather than salvar. This class never calls findByID or sendEmail, so the
        // result is returned without the post-save steps of the other create variant.
        Set<NovoPedidoGerado> response = this.gateway.calculo(novoPedidoContextoCommand.getContexto());
        return ListaNovoPedidoGerado.from(NovoPedidoGeradoOutput.fromSet(response));
    }

}
