/*
 * Declares the lookup that loads a Portal by its PortalID.
 */
package br.com.obsano.b2b.domain.portal;

public interface PortalGateway {

    Portal findById(PortalID portalId);

}
