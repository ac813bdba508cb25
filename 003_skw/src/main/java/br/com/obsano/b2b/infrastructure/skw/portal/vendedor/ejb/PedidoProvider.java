/*
 * Service contract for the seller order screen. Each operation reads its request from the
 * ServiceContext and writes its answer back to it.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vendedor.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface PedidoProvider {

    void getConfiguracao(final ServiceContext ctx);

    void getResumo(final ServiceContext ctx);

    void getRegistros(final ServiceContext ctx);

    void getDetalhe(final ServiceContext ctx);

}
