/*
 * Portal exception for token failures, wrapping a descriptive message and the cause that produced
 * it.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.exceptions;

import br.com.obsano.b2b.infrastructure.skw.exceptions.PortalGlobalException;

public class TokenError extends PortalGlobalException {

  private static final long serialVersionUID = 1L;

  public TokenError(String message, Throwable cause) {
    super(message, cause);
  }

}
