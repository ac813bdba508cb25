/*
 * Portal exception signalling that a license was not found, always built with the same fixed
 * message and no cause.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.exceptions;

import br.com.obsano.b2b.infrastructure.skw.exceptions.PortalGlobalException;

public class LicencaNaoEncontradaException extends PortalGlobalException {

  private static final long serialVersionUID = 1L;

  public LicencaNaoEncontradaException(String licenca) {
    super("Licença não encontrada.");
  }

}
