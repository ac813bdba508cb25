/*
 * Portal exception for license failures, keeping both a descriptive message and the underlying
 * cause that triggered it.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.exceptions;

import br.com.obsano.b2b.infrastructure.skw.exceptions.PortalGlobalException;

public class LicencaErrorException extends PortalGlobalException {

  private static final long serialVersionUID = 1L;

  public LicencaErrorException(String message, Throwable cause) {
    super(message, cause);
  }

}
