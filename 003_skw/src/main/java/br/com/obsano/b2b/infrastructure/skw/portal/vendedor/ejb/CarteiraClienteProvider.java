/*
 * Service contract through which portfolio configuration requests arrive on a ServiceContext.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vendedor.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface CarteiraClienteProvider {

    void getConfiguracao(final ServiceContext ctx);

}
