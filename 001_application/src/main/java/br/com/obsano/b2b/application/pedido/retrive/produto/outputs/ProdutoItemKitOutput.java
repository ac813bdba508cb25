/*
 * Represents one component of a product kit for output: id, description, quantity, unit, unit
 * price, total price and stock. The single-item from delegates to with, which is the only path to
 * the private constructor. The set overload applies the single-item from to each component and
 * maps a null set to an empty one.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto.outputs;

import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoItemKit;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class ProdutoItemKitOutput {
  private String id;
  private String descricao;
  private BigDecimal quantidade;
  private String unidadeID;
  private BigDecimal precoUnitario;
  private BigDecimal precoTotal;
  private BigDecimal estoque;

  /**
   * The parameter named preco is stored as precoUnitario. with passes its arguments in the same
   * order, so callers must give the unit price before the total price.
   */
  private ProdutoItemKitOutput(String id, String descricao, BigDecimal quantidade, String unidadeID, BigDecimal preco, BigDecimal precoTotal, BigDecimal estoque) {
    this.id = id;
    this.descricao = descricao;
    this.quantidade = quantidade;
    this.unidadeID = unidadeID;
    this.precoUnitario = preco;
    this.precoTotal = precoTotal;
    this.estoque = estoque;
  }

  public static ProdutoItemKitOutput from(ProdutoItemKit itemKit) {
    return with(itemKit.getId(), itemKit.getDescricao(), itemKit.getQuantidade(), itemKit.getUnidadeID(),
      itemKit.getPrecoUnitario(), itemKit.getPrecoTotal(), itemKit.getEstoque());
  }

  /**
   * Overloads the single-item from by parameter type. ProdutoKitOutput relies on the empty-set
   * result for a kit whose components are null.
   */
  public static Set<ProdutoItemKitOutput> from(Set<ProdutoItemKit> itemKits) {
    var itemKitOutputs = new HashSet<ProdutoItemKitOutput>();
    if (itemKits == null) return itemKitOutputs;
    itemKits.forEach(produtoItemKit -> itemKitOutputs.add(from(produtoItemKit)));
    return itemKitOutputs;
  }

  public static ProdutoItemKitOutput with(String id, String descricao, BigDecimal quantidade, String unidadeID, BigDecimal preco, BigDecimal precoTotal, BigDecimal estoque) {
    return new ProdutoItemKitOutput(id, descricao, quantidade, unidadeID, preco, precoTotal, estoque);
  }

  public String getId() {
    return id;
  }

  public String getDescricao() {
    return descricao;
  }

  public BigDecimal getQuantidade() {
    return quantidade;
  }

  public String getUnidadeID() {
    return unidadeID;
  }

  public BigDecimal getPrecoUnitario() {
    return precoUnitario;
  }

  public BigDecimal getEstoque() {
    return estoque;
  }

  public BigDecimal getPrecoTotal() {
    return precoTotal;
  }
}
