/*
 * Lists the new-order options for a portal, profile and user. It passes the command's three values
 * to gateway.findAll and maps the returned option set into a ListaNovoPedidoOpcaoOutput.
 */
package br.com.obsano.b2b.application.novopedido.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;

public class DefaultListaNovoPedidoByIdUseCase extends GetListaNovoPedidoByIdUseCase{

    private final NovoPedidoGateway gateway;

    public DefaultListaNovoPedidoByIdUseCase(NovoPedidoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ListaNovoPedidoOpcaoOutput execute(GetListaNovoPedidoCommand command) {
        // Arguments go to findAll in the order portal, profile, user.
        return ListaNovoPedidoOpcaoOutput.from(this.gateway.findAll(command.getPortalID(), command.getPerfil(), command.getUsuarioID()));
    }
}
