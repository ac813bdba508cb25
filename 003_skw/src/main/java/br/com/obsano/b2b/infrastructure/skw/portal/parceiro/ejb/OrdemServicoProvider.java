/*
 * Contract of a single void configuration entry point that takes the request's ServiceContext.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.parceiro.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface OrdemServicoProvider {

    void getConfiguracao(ServiceContext ctx);

}
