/*
 * Holds a single key string, read through its getter and never assigned within the class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.models;

import java.io.Serializable;

public class FormularioPublicoRequest implements Serializable {

  private static final long serialVersionUID = 1L;

  private String chave;

  public String getChave() {
    return this.chave;
  }

}
