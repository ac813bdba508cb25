/*
 * Declares an interface with no methods in the instance package.
 */
package br.com.obsano.b2b.domain.portal.database.instancia;

public interface DatabaseInstanciaGateway {

}
