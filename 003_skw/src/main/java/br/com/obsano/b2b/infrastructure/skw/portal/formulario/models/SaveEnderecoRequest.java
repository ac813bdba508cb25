/*
 * Carries an address save request: form, field, CEP, district and street strings plus a
 * string-to-string control map, all exposed through getters only.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.models;

import java.io.Serializable;
import java.util.Map;

public class SaveEnderecoRequest implements Serializable {

  private static final long serialVersionUID = 1L;

  private String formulario;
  private String campo;
  private String cep;
  private String bairro;
  private String logradouro;
  private Map<String, String> controle;

  public String getFormulario() {
    return this.formulario;
  }

  public String getCampo() {
    return this.campo;
  }

  public String getCep() {
    return this.cep;
  }

  public String getBairro() {
    return this.bairro;
  }

  public String getLogradouro() {
    return this.logradouro;
  }

  /**
   * Returns the stored map itself, so changes made through it affect this request.
   */
  public Map<String, String> getControle() {
    return this.controle;
  }

}
