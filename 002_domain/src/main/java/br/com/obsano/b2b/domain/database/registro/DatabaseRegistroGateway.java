/*
 * Port for record persistence; it declares no operations.
 */
package br.com.obsano.b2b.domain.database.registro;

public interface DatabaseRegistroGateway {

}
