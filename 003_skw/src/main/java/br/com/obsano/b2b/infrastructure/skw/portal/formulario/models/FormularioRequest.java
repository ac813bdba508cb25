/*
 * Holds a single identifier string, exposed through one getter and never assigned here.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.models;

import java.io.Serializable;

public class FormularioRequest implements Serializable {

  private static final long serialVersionUID = 1L;

  private String id;

  public String getId() {
    return this.id;
  }

}
