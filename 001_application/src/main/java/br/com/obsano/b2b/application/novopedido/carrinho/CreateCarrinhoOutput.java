/*
 * Holds the id of the saved or updated cart, as returned by the create use case's execute.
 */
package br.com.obsano.b2b.application.novopedido.carrinho;

public class CreateCarrinhoOutput {

  private String id;

  private CreateCarrinhoOutput(String id) {
    this.id = id;
  }

  public static CreateCarrinhoOutput from(String id) {
    return new CreateCarrinhoOutput(id);
  }

  public String getId() {
    return id;
  }
}
