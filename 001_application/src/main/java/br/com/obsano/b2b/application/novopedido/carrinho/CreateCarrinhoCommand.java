/*
 * Carries the input for saving a cart: an optional existing cart id, the portal and order ids, a
 * negotiation type id, two optional form submissions (pre-order and checkout), the item set and a
 * close flag. It is built only through from and read by the create use case, which saves the
 * forms, maps the items and then either updates or inserts the cart history.
 */
package br.com.obsano.b2b.application.novopedido.carrinho;

import br.com.obsano.b2b.application.formulario.registro.create.CreateFormularioRegistroCommand;
import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;

public class CreateCarrinhoCommand {

  /**
   * Null means a new cart is inserted; a non-null value makes the use case load that stored cart
   * and update it.
   */
  private String id;
  private PortalID portalID;
  private NovoPedidoID novoPedidoID;
  private String tipoNegociacaoID;
  /**
   * Either form may be null; the use case then stores no record for it and leaves that cart link
   * null.
   */
  private CreateFormularioRegistroCommand prePedido;
  private CreateFormularioRegistroCommand checkout;
  private CustomSet<CreateEventItemCarrinhoCommand> items;

  private boolean isCloseCart;

  private CreateCarrinhoCommand(String id,
      PortalID portalID,
      NovoPedidoID novoPedidoID,
      String tipoNegociacaoID,
      CreateFormularioRegistroCommand prePedido,
      CreateFormularioRegistroCommand checkout,
      CustomSet<CreateEventItemCarrinhoCommand> items,
      boolean isCloseCart) {
    this.id = id;
    this.portalID = portalID;
    this.novoPedidoID = novoPedidoID;
    this.tipoNegociacaoID = tipoNegociacaoID;
    this.prePedido = prePedido;
    this.checkout = checkout;
    this.items = items;
    this.isCloseCart = isCloseCart;
  }

  public static CreateCarrinhoCommand from(String id,
      PortalID portalID,
      NovoPedidoID novoPedidoID,
      String tipoNegociacaoID,
      CreateFormularioRegistroCommand prePedido,
      CreateFormularioRegistroCommand checkout,
      CustomSet<CreateEventItemCarrinhoCommand> items,
      boolean isCloseCart) {
    return new CreateCarrinhoCommand(id,
        portalID,
        novoPedidoID,
        tipoNegociacaoID,
        prePedido,
        checkout,
        items,
        isCloseCart);
  }

  public String getId() {
    return id;
  }

  public PortalID getPortalID() {
    return portalID;
  }

  public NovoPedidoID getNovoPedidoID() {
    return novoPedidoID;
  }

  public CustomSet<CreateEventItemCarrinhoCommand> getItems() {
    return items;
  }

  public CreateFormularioRegistroCommand getPrePedido() {
    return prePedido;
  }

  public CreateFormularioRegistroCommand getCheckout() {
    return checkout;
  }

  /**
   * Returns the same set as getItems; the create use case reads items through this getter.
   */
  public CustomSet<CreateEventItemCarrinhoCommand> getCarrinho() {
    return items;
  }

  public boolean isCloseCart() {
    return isCloseCart;
  }

  public String getTipoNegociacaoID() {
    return tipoNegociacaoID;
  }
}
