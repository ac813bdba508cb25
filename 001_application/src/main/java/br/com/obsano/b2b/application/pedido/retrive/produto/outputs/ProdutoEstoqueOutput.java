/*
 * Copies two stock figures of a product into a read-only output: the amount in the default unit
 * and the plain amount. from reads both from the domain ProdutoEstoque and needs a non-null
 * argument.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto.outputs;

import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoEstoque;

import java.math.BigDecimal;

public class ProdutoEstoqueOutput {
  private BigDecimal estoqueUnidadePadrao;
  private BigDecimal estoque;

  private ProdutoEstoqueOutput(BigDecimal estoqueUnidadePadrao, BigDecimal estoque) {
    this.estoqueUnidadePadrao = estoqueUnidadePadrao;
    this.estoque = estoque;
  }

  public static ProdutoEstoqueOutput from(ProdutoEstoque estoque) {
    return new ProdutoEstoqueOutput(estoque.getEstoqueUnidadePadrao(), estoque.getEstoque());
  }

  public BigDecimal getEstoqueUnidadePadrao() {
    return estoqueUnidadePadrao;
  }

  public BigDecimal getEstoque() {
    return estoque;
  }
}
