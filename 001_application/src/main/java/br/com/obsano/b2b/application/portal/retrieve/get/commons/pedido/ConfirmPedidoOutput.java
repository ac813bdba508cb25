/*
 * Holds the result of a confirmation; DefaultConfirmPedidoUseCase sets status to "Confirmado" on
 * success and to null, with an error message, on every other outcome.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido;

public class ConfirmPedidoOutput {

  private final String status;

  private final String message;

  private ConfirmPedidoOutput(
      String status,
      String message
  ) {
    this.status = status;
    this.message = message;
  }

  public static ConfirmPedidoOutput with(String status, String message) {
    return new ConfirmPedidoOutput(status, message);
  }

  public String getStatus() { return this.status; }

  public String getMessage() { return this.message; }
}
