/*
 * Declares three campaign operations that each read input from and answer through a
 * ServiceContext.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.campanha.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface CampanhaProvider {
    void findAllAtivasPaginado(ServiceContext ctx);

    void findAllFinalizadasPaginado(ServiceContext ctx);

    void findById(ServiceContext ctx);
}
