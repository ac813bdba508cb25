/*
 * Command that carries a new-order context into the create use cases. It can only be built through
 * the static factory, which hands the context to the parent command.
 */
package br.com.obsano.b2b.application.novopedido.retrive.create;

import br.com.obsano.b2b.application.novopedido.commons.NovoPedidoContextoCommand;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;

public class CreateNovoPedidoCommand extends NovoPedidoContextoCommand {

    private CreateNovoPedidoCommand(NovoPedidoContexto contexto) {
        super(contexto);
    }

    public static CreateNovoPedidoCommand from(NovoPedidoContexto contexto) {
        return new CreateNovoPedidoCommand(contexto);
    }

}
