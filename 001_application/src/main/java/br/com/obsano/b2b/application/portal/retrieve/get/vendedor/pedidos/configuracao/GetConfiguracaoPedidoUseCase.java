package br.com.obsano.b2b.application.portal.retrieve.get.vendedor.pedidos.configuracao;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.PortalID;

/**
 * Contract: a PortalID in, the seller order configuration output out.
 */
public abstract class GetConfiguracaoPedidoUseCase
        extends UseCase<PortalID, VendedorPedidoConfiguracaoOutput> {
}
