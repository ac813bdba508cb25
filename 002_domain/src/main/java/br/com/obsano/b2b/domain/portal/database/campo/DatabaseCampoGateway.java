/*
 * Declares an interface with no methods in the field package.
 */
package br.com.obsano.b2b.domain.portal.database.campo;

public interface DatabaseCampoGateway {

}
