/*
 * Declares the authenticated showcase calls; each one reads from and writes its result into the
 * given ServiceContext.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface VitrineProvider {

    void getCategorias(ServiceContext context);
    void getProdutos(ServiceContext context);
    void getComoUtilizarPortal(ServiceContext context);
    void getVitrine(ServiceContext context);
    void getWidgets(ServiceContext context);
}
