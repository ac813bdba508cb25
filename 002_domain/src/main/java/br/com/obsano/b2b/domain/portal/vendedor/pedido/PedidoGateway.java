/*
 * Declares two lookups with no implementation here: the table configuration for a portal, and a
 * summary detail for a record index.
 */
package br.com.obsano.b2b.domain.portal.vendedor.pedido;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumo;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumoDetalhe;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;

import java.util.Set;

public interface PedidoGateway {

    VendedorPedidoTabelasConfiguracao getConfiguracao(final PortalID portalID);

    /**
     * The summaries arrive as a Set, and the Set type itself promises no order.
     */
    NovoPedidoResumoDetalhe getResumo(final TabelaRegistroIndice indice, final Set<NovoPedidoResumo> resumo);
}
