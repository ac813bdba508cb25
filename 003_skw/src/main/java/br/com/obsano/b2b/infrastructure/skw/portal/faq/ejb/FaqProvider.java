/*
 * Declares the two FAQ operations, each answering through the service context it receives.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.faq.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface FaqProvider {

    void findAll(final ServiceContext ctx);
    void findAllCategorias(final ServiceContext ctx);
}
