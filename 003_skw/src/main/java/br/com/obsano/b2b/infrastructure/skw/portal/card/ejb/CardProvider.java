/*
 * Service contract for card lookups by a single id and by several ids.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface CardProvider {

    public void getById(ServiceContext ctx);
    public void getAllByIds(ServiceContext ctx);

}
