/*
 * Holds one cart line as sent by the caller: product code, unit, control, quantity, discount
 * percent and amount, price and total, copied unchanged into a history item by the create use
 * case.
 */
package br.com.obsano.b2b.application.novopedido.carrinho;

import java.math.BigDecimal;

public class CreateEventItemCarrinhoCommand {

  private String codProd;
  private String unidade;
  private String controle;
  private BigDecimal percentualDesconto;
  private BigDecimal valorDesconto;
  private BigDecimal quantidade;
  private BigDecimal preco;
  /**
   * Stored as given; nothing here checks it against price, quantity or discounts.
   */
  private BigDecimal total;

  private CreateEventItemCarrinhoCommand(String codProd,
      String unidade,
      BigDecimal quantidade,
      BigDecimal percentualDesconto,
      BigDecimal valorDesconto,
      String controle,
      BigDecimal preco,
      BigDecimal total) {
    this.codProd = codProd;
    this.unidade = unidade;
    this.quantidade = quantidade;
    this.percentualDesconto = percentualDesconto;
    this.valorDesconto = valorDesconto;
    this.controle = controle;
    this.preco = preco;
    this.total = total;
  }

  /**
   * Parameters follow constructor order, not field order: quantity comes third and control sixth,
   * so positional callers must match this list; the first argument becomes codProd.
   */
  public static CreateEventItemCarrinhoCommand with(String id,
      String unidade,
      BigDecimal quantidade,
      BigDecimal percentualDesconto,
      BigDecimal valorDesconto,
      String controle,
      BigDecimal preco,
      BigDecimal total) {
    return new CreateEventItemCarrinhoCommand(id,
        unidade,
        quantidade,
        percentualDesconto,
        valorDesconto,
        controle,
        preco,
        total);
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
