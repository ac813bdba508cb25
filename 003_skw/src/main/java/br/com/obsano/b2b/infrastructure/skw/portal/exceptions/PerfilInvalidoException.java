/*
 * Unchecked invalid-profile exception with a caller message, extending RuntimeException directly.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.exceptions;

public class PerfilInvalidoException extends RuntimeException {

  public PerfilInvalidoException(String message) {
    super(message);
  }

}
