/*
 * Declares the one action that attachment service beans run against a service request context.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.anexo.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface AnexoProvider {

    void executeAction(final ServiceContext ctx);

}
