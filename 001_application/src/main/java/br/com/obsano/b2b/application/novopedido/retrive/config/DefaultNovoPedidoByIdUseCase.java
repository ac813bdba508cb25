/*
 * Looks up one NovoPedido through the gateway using the ID held in the command and maps it to a
 * NovoPedidoOutput. When the gateway returns null, it throws NotFoundException instead of
 * returning an empty result.
 */
package br.com.obsano.b2b.application.novopedido.retrive.config;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;

public class DefaultNovoPedidoByIdUseCase extends GetNovoPedidoByIdUseCase {

    private final NovoPedidoGateway gateway;

    public DefaultNovoPedidoByIdUseCase(final NovoPedidoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public NovoPedidoOutput execute(final GetNovoPedidoCommand getNovoPedidoCommand)
    {
        final NovoPedido novoPedido = this.gateway.findByID(getNovoPedidoCommand.getNovoPedidoID());
        // A null from findByID is the only not-found case checked, and the same ID is reported in
        // the exception.
        if(novoPedido != null) return NovoPedidoOutput.from(novoPedido);
        throw NotFoundException.with(NovoPedido.class, getNovoPedidoCommand.getNovoPedidoID());
    }
}
