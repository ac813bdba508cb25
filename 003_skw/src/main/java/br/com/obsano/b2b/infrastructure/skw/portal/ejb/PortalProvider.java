/*
 * Declares the three portal operations implemented by ZDNPortalSPBean, each handed the
 * ServiceContext that receives its response.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface PortalProvider {

  void getConfiguracao(final ServiceContext ctx);

  void getAparencia(final ServiceContext ctx);

  void addPortal(final ServiceContext ctx);

}
