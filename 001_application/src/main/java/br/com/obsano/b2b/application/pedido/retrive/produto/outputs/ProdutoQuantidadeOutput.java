/*
 * Holds a product quantity in two forms, as entered and converted to the default unit, copied from
 * a domain ProdutoQuantidade. from reads its argument without a null check, so the quantity object
 * must exist.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto.outputs;

import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoQuantidade;

import java.math.BigDecimal;

public class ProdutoQuantidadeOutput {
  private BigDecimal quantidade;
  private BigDecimal quantidadeUnidadePadrao;

  private ProdutoQuantidadeOutput(BigDecimal quantidade, BigDecimal quantidadeUnidadePadrao) {
    this.quantidade = quantidade;
    this.quantidadeUnidadePadrao = quantidadeUnidadePadrao;
  }

  public static ProdutoQuantidadeOutput from(ProdutoQuantidade quantidade) {
    return new ProdutoQuantidadeOutput(quantidade.getQuantidade(), quantidade.getQuantidadeUnidadePadrao());
  }

  public BigDecimal getQuantidade() {
    return quantidade;
  }

  public BigDecimal getQuantidadeUnidadePadrao() {
    return quantidadeUnidadePadrao;
  }
}
