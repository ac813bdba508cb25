/*
 * Builds the seller-view order summary. It looks up the order by the command's index. It then
 * takes the NovoPedido linked to that order or, when there is no order, the portal's NovoPedido
 * for the seller profile. Finally it asks the PedidoGateway for the summary using that
 * NovoPedido's resumo setting. When no summary can be built, the use case throws instead of
 * returning an empty output.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.vendedor.pedidos.resumo;

import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetResumoPedidoCommand;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetResumoPedidoUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.PedidoResumoOutput;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.NovoPedidoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.Pedido;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.PedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumoDetalhe;
import br.com.obsano.b2b.domain.portal.vendedor.pedido.PedidoGateway;
import br.com.obsano.b2b.domain.types.PerfilType;

public class DefaultGetResumoPedidoUseCase extends GetResumoPedidoUseCase {


    private PedidoGateway gateway;
    private NovoPedidoGateway novoPedidoGateway;
    private NovoPedidoPedidoGateway pedidoGateway;

    public DefaultGetResumoPedidoUseCase(PedidoGateway gateway, NovoPedidoGateway novoPedidoGateway, NovoPedidoPedidoGateway pedidoGateway) {
        this.gateway = gateway;
        this.novoPedidoGateway = novoPedidoGateway;
        this.pedidoGateway = pedidoGateway;
    }

    /**
     * Obtém o resumo a partir do novo pedido vinculado ao pedido informado ou,
     * na falta do pedido, do novo pedido do vendedor no portal.
     * @param command the command
     * @return o resumo do pedido
     */
    @Override
    public PedidoResumoOutput execute(GetResumoPedidoCommand command) {
        // The same index finds the order here and is passed again below as the key to getResumo.
        Pedido pedido=pedidoGateway.findByPedidoID(command.getIndice());
        NovoPedido novoPedido=null;
        NovoPedidoResumoDetalhe  resumo=null;
        // With no saved order, this falls back to the portal's NovoPedido for the VENDEDOR profile
        // so a summary can still be produced.
        if(pedido==null) {
            novoPedido=novoPedidoGateway.findOneByPerfil(command.getPortalID(), PerfilType.VENDEDOR);
        }else {
            novoPedido=novoPedidoGateway.findByID(pedido.getId().getNovoPedidoID());
        }
        if(novoPedido!=null) {
           resumo = gateway.getResumo(command.getIndice(),novoPedido.getResumo());
        }
        // resumo is still null here in two cases: no NovoPedido was found, or the gateway returned
        // no summary. Both end in the exception below.
        if(resumo!=null)
            return PedidoResumoOutput.from(resumo.getTotal(), resumo.getResumo());
        else
            throw new NullPointerException("Resumo do pedido não disponível");
    }
}
