/*
 * Carries the form and field names plus a CustomSet of table-record argument requests; getters
 * hand back the stored references directly, so a caller that changes the returned set changes this
 * object's state.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.models;

import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroArgumentoRequest;

import java.io.Serializable;

public class FormularioCampoOpcoesRequest implements Serializable {

  private static final long serialVersionUID = 1L;

  private String formulario;
  private String campo;
  private CustomSet<GetTabelaRegistroArgumentoRequest> argumentos;

  public String getFormulario() {
    return this.formulario;
  }

  public String getCampo() {
    return this.campo;
  }

  public CustomSet<GetTabelaRegistroArgumentoRequest> getArgumentos() {
    return this.argumentos;
  }

}
