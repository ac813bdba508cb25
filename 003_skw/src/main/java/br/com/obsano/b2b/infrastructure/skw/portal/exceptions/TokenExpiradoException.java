/*
 * Portal exception for an expired token; it takes only the cause and supplies no message of its
 * own.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.exceptions;

import br.com.obsano.b2b.infrastructure.skw.exceptions.PortalGlobalException;

public class TokenExpiradoException extends PortalGlobalException {

  private static final long serialVersionUID = 1L;

  public TokenExpiradoException(Throwable cause) {
    super(cause);
  }

}
