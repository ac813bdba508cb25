/*
 * A checked exception type that declares no members of its own.
 */
package br.com.obsano.b2b.infrastructure.skw.personalizacao.exceptions;

public class ObsanoB2BDefaultResponseException extends Exception {
}
