/*
 * Carries one cart line back to the caller after loading, mirroring the fields of the incoming
 * item command. fromList walks the loaded cart's items in their stored order and builds one output
 * per item through with, so the result list has as many entries as the cart has items.
 */
package br.com.obsano.b2b.application.novopedido.carrinho;

import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinho;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.item.NovoPedidoHistoricoCarrinhoItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ItemCarrinhoOutput {

  private String codProd;
  private String unidade;
  private String controle;
  private BigDecimal percentualDesconto;
  private BigDecimal valorDesconto;
  private BigDecimal quantidade;
  private BigDecimal preco;
  /**
   * Copied as stored in the cart item; not recomputed from price, quantity or discounts.
   */
  private BigDecimal total;

  private ItemCarrinhoOutput(String codProd,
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
   * Parameters follow constructor order, with quantity third and control sixth; the first argument
   * becomes codProd, and fromList passes the item getters in this same order.
   */
  public static ItemCarrinhoOutput with(String id,
      String unidade,
      BigDecimal quantidade,
      BigDecimal percentualDesconto,
      BigDecimal valorDesconto,
      String controle,
      BigDecimal preco,
      BigDecimal total) {
    return new ItemCarrinhoOutput(id,
        unidade,
        quantidade,
        percentualDesconto,
        valorDesconto,
        controle,
        preco,
        total);
  }

  /**
   * Never returns null: a cart whose item list is null or empty yields an empty list, so callers
   * can iterate without checking. The cart itself must not be null.
   */
  public static List<ItemCarrinhoOutput> fromList(NovoPedidoHistoricoCarrinho carrinho) {
    List<ItemCarrinhoOutput> itemCarrinhoOutputList = new ArrayList<>();
    if (carrinho.getItens() != null && carrinho.getItens().size() > 0) {
      for (NovoPedidoHistoricoCarrinhoItem item : carrinho.getItens()) {
        ItemCarrinhoOutput itemOutput = with(
            item.getCodProd(),
            item.getUnidade(),
            item.getQuantidade(),
            item.getPercentualDesconto(),
            item.getValorDesconto(),
            item.getControle(),
            item.getPreco(),
            item.getTotal());
        itemCarrinhoOutputList.add(itemOutput);
      }
    }
    return itemCarrinhoOutputList;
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
