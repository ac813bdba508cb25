/*
 * Declares the public showcase calls; like VitrineProvider, each one reads and answers through a
 * ServiceContext.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface VitrinePublicaProvider {

    void getConfiguracao(ServiceContext context);
    void getCategorias(ServiceContext context);
    void getProdutos(ServiceContext context);
    void getTutorialUso(ServiceContext context);

}
