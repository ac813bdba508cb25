/*
 * Carries the form, field and CEP strings of one request; the class exposes them only through
 * getters and assigns none of them itself.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.models;

import java.io.Serializable;

public class FormularioCampoBuscaCepRequest implements Serializable {

  private static final long serialVersionUID = 1L;

  private String formulario;
  private String campo;
  private String cep;

  public String getFormulario() {
    return this.formulario;
  }

  public String getCampo() {
    return this.campo;
  }

  public String getCep() {
    return this.cep;
  }

}
