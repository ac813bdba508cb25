/*
 * Declares an interface with no methods in the database package.
 */
package br.com.obsano.b2b.domain.portal.database;

public interface DatabaseGateway {

}
