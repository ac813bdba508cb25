/*
 * Declares the one service entry point that loads a carousel's images from a service context.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.carrossel.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface CarrosselProvider {

	void findByCarrosselId(ServiceContext ctx);

}
