/*
 * Carries a form, a condition and a set of field/value pairs, the pairs modelled by a nested
 * class; all values are read through getters and none are assigned here.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.models;

import br.com.obsano.b2b.application.utils.CustomSet;

import java.io.Serializable;

public class FormularioCondicionalFormulaRequest implements Serializable {

  private static final long serialVersionUID = 1L;

  private String formulario;
  private String condicional;
  private CustomSet<FormularioCondicionalFormulaCampoRequest> campos;

  public String getFormulario() {
    return this.formulario;
  }

  public String getCondiconal() {
    return this.condicional;
  }

  public CustomSet<FormularioCondicionalFormulaCampoRequest> getCampos() {
    return this.campos;
  }

  /**
   * One pair of field name and value, both plain strings with getters only.
   */
  public static class FormularioCondicionalFormulaCampoRequest implements Serializable {

    private String campo;
    private String valor;

    public String getCampo() {
      return this.campo;
    }

    public String getValor() {
      return this.valor;
    }

  }

}
