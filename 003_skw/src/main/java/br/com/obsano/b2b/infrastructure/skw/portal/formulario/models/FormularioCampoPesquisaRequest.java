/*
 * Carries just a form name and a field name, readable through getters; nothing in the class
 * assigns either value.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.models;

import java.io.Serializable;

public class FormularioCampoPesquisaRequest implements Serializable {

  private static final long serialVersionUID = 1L;

  private String formulario;
  private String campo;

  public String getFormulario() {
    return this.formulario;
  }

  public String getCampo() {
    return this.campo;
  }

}
