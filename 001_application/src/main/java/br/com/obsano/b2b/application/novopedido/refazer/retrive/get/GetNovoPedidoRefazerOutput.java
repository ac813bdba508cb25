/*
 * Holds the result of the get use case: the resolved order id, its item list, the optional
 * pre-order output, the checkout output and the original nuNotaOrig as text. Values are stored
 * exactly as given and exposed only through getters.
 */
package br.com.obsano.b2b.application.novopedido.refazer.retrive.get;

import br.com.obsano.b2b.application.novopedido.retrive.get.NovoPedidoCarrinhoCheckoutOutput;
import br.com.obsano.b2b.application.novopedido.retrive.get.NovoPedidoCarrinhoPrePedidoOutput;
import br.com.obsano.b2b.application.novopedido.retrive.get.NovoPedidoIDOutput;

import java.util.List;

public class GetNovoPedidoRefazerOutput {
  private NovoPedidoIDOutput novoPedidoID;
  /**
   * The get use case throws before building this object when the list would be empty.
   */
  private List<RefazerPedidoProdutoOutput> items;
  /**
   * Null when the order has no pre-order form id.
   */
  private NovoPedidoCarrinhoPrePedidoOutput prePedido;
  private NovoPedidoCarrinhoCheckoutOutput checkout;
  /**
   * Kept as a String, not a BigDecimal. The use case fills it with String.valueOf of the command
   * value.
   */
  private String nuNotaOrig;

  /**
   * Public like from, which simply delegates here, so both routes give the same object.
   */
  public GetNovoPedidoRefazerOutput(
      NovoPedidoIDOutput novoPedidoID,
      List<RefazerPedidoProdutoOutput> items,
      NovoPedidoCarrinhoPrePedidoOutput prePedido,
      NovoPedidoCarrinhoCheckoutOutput checkout,
      String nuNotaOrig) {
    this.novoPedidoID = novoPedidoID;
    this.items = items;
    this.prePedido = prePedido;
    this.checkout = checkout;
    this.nuNotaOrig = nuNotaOrig;
  }

  public static GetNovoPedidoRefazerOutput from(
      NovoPedidoIDOutput novoPedidoID,
      List<RefazerPedidoProdutoOutput> items,
      NovoPedidoCarrinhoPrePedidoOutput prePedido,
      NovoPedidoCarrinhoCheckoutOutput checkout,
      String nuNotaOrig) {
    return new GetNovoPedidoRefazerOutput(
        novoPedidoID, items, prePedido, checkout, nuNotaOrig);
  }

  public NovoPedidoIDOutput getNovoPedidoID() {
    return novoPedidoID;
  }

  public List<RefazerPedidoProdutoOutput> getItems() {
    return items;
  }

  public NovoPedidoCarrinhoPrePedidoOutput getPrePedido() {
    return prePedido;
  }

  public NovoPedidoCarrinhoCheckoutOutput getCheckout() {
    return checkout;
  }

  public String getNuNotaOrig() {
    return nuNotaOrig;
  }
}
