/*
 * Empty gateway interface for the record-field type; it declares no operations.
 */
package br.com.obsano.b2b.domain.portal.database.registro.campo;

public interface DatabaseRegistroCampoGateway {
}
