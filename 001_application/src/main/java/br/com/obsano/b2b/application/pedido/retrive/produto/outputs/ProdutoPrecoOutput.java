/*
 * Copies every price figure of a domain ProdutoPreco into an output object. These are the unit
 * price in the default unit, unit and total prices with and without discount, the discount value
 * and percentage, the promotion and the calculator. from copies field by field and does no
 * arithmetic, so any relation between these numbers comes from ProdutoPreco. Unlike most sibling
 * outputs, the constructor is public, so other code can build a price output directly.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto.outputs;

import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoCalculadora;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoPreco;

import java.math.BigDecimal;

public class ProdutoPrecoOutput {
  private BigDecimal precoUnitarioUnidadePadrao;
  private BigDecimal precoUnitario;
  private BigDecimal precoUnitarioDesconto;
  private BigDecimal precoTotal;
  private BigDecimal precoTotalDesconto;
  private BigDecimal valorDesconto;
  private BigDecimal percentualDesconto;
  private ProdutoPreco.ProdutoPrecoPromocao promocao;
  private ProdutoCalculadora calculadora;

  /**
   * Parameter order: unit price in default unit, unit price, discounted unit price, total,
   * discounted total, discount value, discount percentage, promotion, calculator. Swapping two
   * BigDecimal arguments still compiles but mislabels the prices.
   */
  public ProdutoPrecoOutput(BigDecimal precoUnitarioUnidadePadrao, BigDecimal precoUnitario, BigDecimal precoUnitarioDesconto, BigDecimal precoTotal, BigDecimal precoTotalDesconto, BigDecimal valorDesconto, BigDecimal percentualDesconto, ProdutoPreco.ProdutoPrecoPromocao promocao, ProdutoCalculadora calculadora) {
    this.precoUnitarioUnidadePadrao = precoUnitarioUnidadePadrao;
    this.precoUnitario = precoUnitario;
    this.precoUnitarioDesconto = precoUnitarioDesconto;
    this.precoTotal = precoTotal;
    this.precoTotalDesconto = precoTotalDesconto;
    this.valorDesconto = valorDesconto;
    this.percentualDesconto = percentualDesconto;
    this.promocao = promocao;
    this.calculadora = calculadora;
  }

  /**
   * Needs a non-null preco. ProdutoCarrinhoOutput.from passes the cart item's price here without
   * checking it.
   */
  public static ProdutoPrecoOutput from(ProdutoPreco preco) {
    return new ProdutoPrecoOutput(
      preco.getPrecoUnitarioUnidadePadrao(),
      preco.getPrecoUnitario(),
      preco.getPrecoUnitarioDesconto(),
      preco.getPrecoTotal(),
      preco.getPrecoTotalDesconto(),
      preco.getValorDesconto(),
      preco.getPercentualDesconto(),
      preco.getPromocao(),
      preco.getCalculadora());
  }

  public BigDecimal getPrecoUnitarioUnidadePadrao() {
    return precoUnitarioUnidadePadrao;
  }

  public BigDecimal getPrecoUnitario() {
    return precoUnitario;
  }

  public BigDecimal getPrecoUnitarioDesconto() {
    return precoUnitarioDesconto;
  }

  public BigDecimal getPrecoTotal() {
    return precoTotal;
  }

  public BigDecimal getValorDesconto() {
    return valorDesconto;
  }

  public BigDecimal getPercentualDesconto() {
    return percentualDesconto;
  }

  public ProdutoPreco.ProdutoPrecoPromocao getPromocao() {
    return promocao;
  }

  public BigDecimal getPrecoTotalDesconto() {
    return precoTotalDesconto;
  }
}
