/*
 * Produces an order's summary (total plus summary detail) for the partner's orders view. It first
 * looks up a Pedido by the command's index. If one exists, its linked NovoPedido is loaded by ID;
 * otherwise the portal's NovoPedido for the PARCEIRO profile is taken. The index and that
 * NovoPedido's own resumo then go to MeusPedidosGateway.getResumo, whose result is mapped into
 * PedidoResumoOutput.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.parceiro.meuspedidos.resumo;

import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetResumoPedidoCommand;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetResumoPedidoUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.PedidoResumoOutput;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.NovoPedidoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.Pedido;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumoDetalhe;
import br.com.obsano.b2b.domain.portal.parceiro.meuspedidos.MeusPedidosGateway;
import br.com.obsano.b2b.domain.types.PerfilType;

public class DefaultGetResumoMeuPedidoUseCase extends GetResumoPedidoUseCase {

    private MeusPedidosGateway gateway;
    private NovoPedidoGateway novoPedidoGateway;
    private NovoPedidoPedidoGateway pedidoGateway;

    public DefaultGetResumoMeuPedidoUseCase(
            final MeusPedidosGateway gateway,
            final NovoPedidoGateway novoPedidoGateway,
            final NovoPedidoPedidoGateway pedidoGateway) {
        this.gateway = gateway;
        this.novoPedidoGateway = novoPedidoGateway;
        this.pedidoGateway = pedidoGateway;
    }

    @Override
    public PedidoResumoOutput execute(final GetResumoPedidoCommand command) {

        // The same index is used twice: as the Pedido key here, and again as the first argument of
        // getResumo below.
        final Pedido pedido = pedidoGateway.findByPedidoID(command.getIndice());

        NovoPedido novoPedido = null;
        NovoPedidoResumoDetalhe resumo = null;

        // A missing Pedido is not an error: the partner-profile NovoPedido of the command's portal
        // is used instead.
        if (pedido == null) {
            novoPedido = novoPedidoGateway.findOneByPerfil(command.getPortalID(),
                    PerfilType.PARCEIRO);
        } else {
            // The linked new-order ID is read from the order's ID.
            novoPedido = novoPedidoGateway.findByID(pedido.getId().getNovoPedidoID());
        }

        // A null NovoPedido leaves resumo null, so the single throw below covers both a missing
        // NovoPedido and a null answer from getResumo.
        if (novoPedido != null) {
            resumo = gateway.getResumo(command.getIndice(), novoPedido.getResumo());
        }

        if (resumo != null) {
            return PedidoResumoOutput.from(resumo.getTotal(), resumo.getResumo());
        } else {
            throw new NullPointerException("Resumo do pedido não disponível");
        }
    }
}
