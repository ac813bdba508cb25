/*
 * Contract for a service that lists categories within a service context.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.categoria.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface CategoriaProvider {

  void findAll(final ServiceContext ctx);

}
