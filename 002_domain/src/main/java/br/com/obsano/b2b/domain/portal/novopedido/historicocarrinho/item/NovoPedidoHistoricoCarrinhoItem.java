/*
 * A single product line in a saved cart. It stores the product code, unit, quantity, discount
 * percentage, discount value, controle, price and total exactly as given. Two with factories
 * exist: one takes an item ID, and the other sets the ID to null for items that do not have one
 * yet. No value is derived from another. For example, quantity 2 with price 10 and total 15 is
 * accepted unchanged, because total is never computed from price, quantity or discount. validate
 * checks nothing, and the class has no setters, so its fields keep their creation values.
 */
package br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.item;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class NovoPedidoHistoricoCarrinhoItem extends AggregateRoot<NovoPedidoHistoricoCarrinhoItemID> {

  private String codProd;

  private String unidade;

  private BigDecimal quantidade;

  private BigDecimal percentualDesconto;

  /**
   * Held separately from percentualDesconto, and nothing keeps the two consistent with each other.
   */
  private BigDecimal valorDesconto;

  private String controle;

  private BigDecimal preco;

  /**
   * Stored as passed in; no arithmetic on preco, quantidade or the discounts produces or checks
   * it.
   */
  private BigDecimal total;

  /**
   * Private, so the two with factories are the only ways to create an item; the ID goes to
   * AggregateRoot.
   */
  private NovoPedidoHistoricoCarrinhoItem(final NovoPedidoHistoricoCarrinhoItemID id,
                                          final String codProd,
                                          final String unidade,
                                          final BigDecimal quantidade,
                                          final BigDecimal percentualDesconto,
                                          final BigDecimal valorDesconto,
                                          final String controle,
                                          final BigDecimal preco,
                                          final BigDecimal total) {
    super(id);

    this.codProd = codProd;
    this.unidade = unidade;
    this.quantidade = quantidade;
    this.percentualDesconto = percentualDesconto;
    this.valorDesconto = valorDesconto;
    this.controle = controle;
    this.preco = preco;
    this.total = total;
  }

  public static NovoPedidoHistoricoCarrinhoItem with(final NovoPedidoHistoricoCarrinhoItemID id,
                                                     final String codProd,
                                                     final String unidade,
                                                     final BigDecimal quantidade,
                                                     final BigDecimal percentualDesconto,
                                                     final BigDecimal valorDesconto,
                                                     final String controle,
                                                     final BigDecimal preco,
                                                     final BigDecimal total) {
    return new NovoPedidoHistoricoCarrinhoItem(id,
            codProd,
            unidade,
            quantidade,
            percentualDesconto,
            valorDesconto,
            controle,
            preco,
            total);
  }

  /**
   * Same as the other factory but with a null ID, so getId returns null until an item built with
   * an ID replaces this one.
   */
  public static NovoPedidoHistoricoCarrinhoItem with(final String codProd,
                                                     final String unidade,
                                                     final BigDecimal quantidade,
                                                     final BigDecimal percentualDesconto,
                                                     final BigDecimal valorDesconto,
                                                     final String controle,
                                                     final BigDecimal preco,
                                                     final BigDecimal total) {
    return new NovoPedidoHistoricoCarrinhoItem(null,
            codProd,
            unidade,
            quantidade,
            percentualDesconto,
            valorDesconto,
            controle,
            preco,
            total);
  }

  /**
   * Empty, so any value, null included, passes validation.
   */
  @Override
  public void validate(final ValidationHandler handler) {
    // Nothing to validate
  }

  /**
   * Returns the id field inherited from AggregateRoot, typed as the item's own ID class.
   */
  @Override
  public NovoPedidoHistoricoCarrinhoItemID getId() {
    return id;
  }

  public String getCodProd() {
    return codProd;
  }

  public String getUnidade() {
    return unidade;
  }

  public BigDecimal getQuantidade() {
    return quantidade;
  }

  public BigDecimal getPercentualDesconto() {
    return percentualDesconto;
  }

  public BigDecimal getValorDesconto() {
    return valorDesconto;
  }

  public String getControle() {
    return controle;
  }

  public BigDecimal getPreco() {
    return preco;
  }

  public BigDecimal getTotal() {
    return total;
  }

}
