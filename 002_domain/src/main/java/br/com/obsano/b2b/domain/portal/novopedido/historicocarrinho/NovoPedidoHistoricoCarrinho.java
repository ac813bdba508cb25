/*
 * Represents the saved cart of a new order: the order it belongs to, the IDs of its pre-order and
 * checkout form records, a payment method ID, the cart items, and two lists of form field records.
 * Objects are built only through the static with factory, which fills every field except the two
 * field-record lists; those stay null until their setters are called. The setters for order ID,
 * both record IDs and items return this so they can be chained, while the other three setters
 * return void. validate checks nothing, so nulls and empty lists are all accepted.
 */
package br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.item.NovoPedidoHistoricoCarrinhoItem;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.util.List;

public class NovoPedidoHistoricoCarrinho extends AggregateRoot<NovoPedidoHistoricoCarrinhoID> {

  private NovoPedidoID novoPedidoID;

  private FormularioRegistroID prePedidoFormularioRegistroID;

  private FormularioRegistroID checkoutFormularioRegistroID;

  private String formaPagamentoID;

  /**
   * The caller's list reference is stored as is, so later changes to that list show up here.
   */
  private List<NovoPedidoHistoricoCarrinhoItem> itens;

  /**
   * Not set by the constructor or by with, so this is null until setPrePedidoRegistros is called.
   */
  private List<FormularioRegistroCampo> prePedidoRegistros;

  /**
   * Also left out of the constructor, so this is null until setCheckoutRegistros is called.
   */
  private List<FormularioRegistroCampo> checkoutRegistros;

  /**
   * Private, so the with factory is the only way to create an instance.
   */
  private NovoPedidoHistoricoCarrinho(final NovoPedidoHistoricoCarrinhoID novoPedidoHistoricoCarrinhoID,
                                      final NovoPedidoID novoPedidoID,
                                      final FormularioRegistroID prePedidoFormularioRegistroID,
                                      final FormularioRegistroID checkoutFormularioRegistroID,
                                      final String formaPagamentoID,
                                      final List<NovoPedidoHistoricoCarrinhoItem> itens) {
    // The cart ID is handed to AggregateRoot, which owns the identity; the remaining fields are
    // stored here without checks.
    super(novoPedidoHistoricoCarrinhoID);

    this.novoPedidoID = novoPedidoID;
    this.prePedidoFormularioRegistroID = prePedidoFormularioRegistroID;
    this.checkoutFormularioRegistroID = checkoutFormularioRegistroID;
    this.formaPagamentoID = formaPagamentoID;
    this.itens = itens;
  }

  /**
   * Passes its arguments straight through in the same order, so prePedidoFormularioRegistroId
   * becomes prePedidoFormularioRegistroID and so on.
   */
  public static NovoPedidoHistoricoCarrinho with(final NovoPedidoHistoricoCarrinhoID novoPedidoHistoricoCarrinhoID,
                                                 final NovoPedidoID novoPedidoID,
                                                 final FormularioRegistroID prePedidoFormularioRegistroId,
                                                 final FormularioRegistroID checkoutFormularioRegistroId,
                                                 final String formaPagamentoID,
                                                 final List<NovoPedidoHistoricoCarrinhoItem> itens) {
    return new NovoPedidoHistoricoCarrinho(novoPedidoHistoricoCarrinhoID,
            novoPedidoID,
            prePedidoFormularioRegistroId,
            checkoutFormularioRegistroId,
            formaPagamentoID,
            itens);
  }

  public NovoPedidoID getNovoPedidoID() {
    return novoPedidoID;
  }

  public FormularioRegistroID getPrePedidoFormularioRegistroID() {
    return prePedidoFormularioRegistroID;
  }

  public FormularioRegistroID getCheckoutFormularioRegistroID() {
    return checkoutFormularioRegistroID;
  }

  public List<NovoPedidoHistoricoCarrinhoItem> getItens() {
    return itens;
  }

  /**
   * Leaves the handler untouched, so no combination of field values is ever reported as an error.
   */
  @Override
  public void validate(final ValidationHandler handler) {
    // Nothing to validate
  }

  /**
   * Returns this, so updates can be chained, as in carrinho.setNovoPedidoID(id).setItens(lista).
   */
  public NovoPedidoHistoricoCarrinho setNovoPedidoID(final NovoPedidoID novoPedidoID) {
    this.novoPedidoID = novoPedidoID;
    return this;
  }

  public NovoPedidoHistoricoCarrinho setPrePedidoFormularioRegistroID(final FormularioRegistroID prePedidoFormularioRegistroID) {
    this.prePedidoFormularioRegistroID = prePedidoFormularioRegistroID;
    return this;
  }

  public NovoPedidoHistoricoCarrinho setCheckoutFormularioRegistroID(final FormularioRegistroID checkoutFormularioRegistroID) {
    this.checkoutFormularioRegistroID = checkoutFormularioRegistroID;
    return this;
  }

  public NovoPedidoHistoricoCarrinho setItens(final List<NovoPedidoHistoricoCarrinhoItem> itens) {
    this.itens = itens;
    return this;
  }

  public String getFormaPagamentoID() {
    return formaPagamentoID;
  }

  /**
   * Returns void, unlike the setters above, so it cannot sit inside a chained call.
   */
  public void setFormaPagamentoID(final String formaPagamentoID) {
    this.formaPagamentoID = formaPagamentoID;
  }

  public List<FormularioRegistroCampo> getPrePedidoRegistros() {
    return prePedidoRegistros;
  }

  public void setPrePedidoRegistros(final List<FormularioRegistroCampo> prePedidoRegistros) {
    this.prePedidoRegistros = prePedidoRegistros;
  }

  public List<FormularioRegistroCampo> getCheckoutRegistros() {
    return checkoutRegistros;
  }

  public void setCheckoutRegistros(final List<FormularioRegistroCampo> checkoutRegistros) {
    this.checkoutRegistros = checkoutRegistros;
  }

}
