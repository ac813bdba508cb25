/*
 * Pairs a field name with an untyped value. It is created only through the with factory and has no
 * setters, and the value may be any object.
 */
package br.com.obsano.b2b.application.tabela.commons;

public class FormularioParametroCommand {

  private String campo;
  private Object valor;

  private FormularioParametroCommand(String campo, Object valor) {
    this.campo = campo;
    this.valor = valor;
  }

  public static FormularioParametroCommand with(String campo, Object valor) {
    return new FormularioParametroCommand(campo, valor);
  }

  public String getCampo() {
    return campo;
  }

  public Object getValor() {
    return valor;
  }
}
