/*
 * Saves a new-order context through the gateway and, when orders were generated, loads the order
 * to decide whether to email them. Control runs salvar, then findByID with the context id, then
 * sendEmail when the order's flag allows, and finally maps the generated set into a
 * ListaNovoPedidoGerado.
 */
package br.com.obsano.b2b.application.novopedido.retrive.create;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGerado;

import com.sankhya.util.CollectionUtils;

import java.util.Set;

public class DefaultCreateNovoPedidoByContextUseCase extends CreateNovoPedidoByContextUseCase {

    private NovoPedidoGateway gateway;

    public DefaultCreateNovoPedidoByContextUseCase(NovoPedidoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ListaNovoPedidoGerado execute(CreateNovoPedidoCommand novoPedidoContextoCommand) {
        Set<NovoPedidoGerado> response = this.gateway.salvar(novoPedidoContextoCommand.getContexto());
        // The lookup and the email happen only when salvar produced at least one order. An empty
        // result skips both and is still mapped and returned.
        if (CollectionUtils.isNotEmpty(response)) {
            NovoPedido novoPedido = this.gateway.findByID(novoPedidoContextoCommand.getContexto().getId());
            // The email flag is read from the order loaded after saving. sendEmail receives the
            // generated domain set itself, not the mapped output.
            if (novoPedido.isEnviaEmailPedido()) {
                this.gateway.sendEmail(response);
            }
        }
        return ListaNovoPedidoGerado.from(NovoPedidoGeradoOutput.fromSet(response));
    }
}
