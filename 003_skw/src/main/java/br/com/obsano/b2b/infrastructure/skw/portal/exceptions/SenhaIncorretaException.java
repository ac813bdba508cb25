/*
 * Portal exception for an incorrect password, keeping the caller's message together with the
 * underlying cause for the handler.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.exceptions;

import br.com.obsano.b2b.infrastructure.skw.exceptions.PortalGlobalException;

public class SenhaIncorretaException extends PortalGlobalException {

  private static final long serialVersionUID = 1L;

  public SenhaIncorretaException(String message, Throwable cause) {
    super(message, cause);
  }

}
