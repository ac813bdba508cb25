/*
 * Port for the partner's my-orders area. It reads a portal's configuration and builds the detailed
 * summary of one order row from a set of product summaries.
 */
package br.com.obsano.b2b.domain.portal.parceiro.meuspedidos;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumo;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumoDetalhe;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;

import java.util.Set;

public interface MeusPedidosGateway {
    ParceiroMeusPedidosConfiguracao getConfiguracao(PortalID portalID);
    /**
     * The product set is handed over as is; empty or repeated entries are handled by the
     * implementation.
     */
    NovoPedidoResumoDetalhe getResumo(TabelaRegistroIndice pedido, Set<NovoPedidoResumo> produtos);
}
