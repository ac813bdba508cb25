/*
 * Portal exception for a missing license key, built without arguments from a fixed message and
 * carrying no cause.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.exceptions;

import br.com.obsano.b2b.infrastructure.skw.exceptions.PortalGlobalException;

public class LicencaNaoInformadaException extends PortalGlobalException {

  private static final long serialVersionUID = 1L;

  public LicencaNaoInformadaException() {
    super("Chave de licença não informada");
  }

}
