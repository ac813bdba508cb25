/*
 * Pairs a form id with the field values of one saved record of that form; the load use case builds
 * one for the pre-order form and one for the checkout form.
 */
package br.com.obsano.b2b.application.novopedido.carrinho;

import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampoOutput;

import java.util.List;

public class LoadCarrinhoFormularioOutput {

  /**
   * Package-private, unlike the private fields of the other output classes.
   */
  String formulario;
  List<FormularioRegistroCampoOutput> dados;

  private LoadCarrinhoFormularioOutput(String formulario,
      List<FormularioRegistroCampoOutput> dados) {
    this.formulario = formulario;
    this.dados = dados;
  }

  public static LoadCarrinhoFormularioOutput with(String formulario,
      List<FormularioRegistroCampoOutput> dados) {
    return new LoadCarrinhoFormularioOutput(formulario, dados);
  }

  public String getFormulario() {
    return formulario;
  }

  public List<FormularioRegistroCampoOutput> getDados() {
    return dados;
  }
}
