/*
 * Declares a gateway contract for record fields that currently has no operations.
 */
package br.com.obsano.b2b.domain.database.registro.campo;

public interface DatabaseRegistroCampoGateway {
}
