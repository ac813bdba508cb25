/*
 * Turns a domain RefazerPedidoProduto into a final-field output for one item of the earlier order.
 * Indices and valores come straight from the nested produto. Price, units, items and references go
 * through their matching NovoPedidoProduto output converters. fromList applies from to each
 * element in turn, producing a new list of the same size.
 */
package br.com.obsano.b2b.application.novopedido.refazer.retrive.get;

import br.com.obsano.b2b.application.novopedido.produto.retrive.get.NovoPedidoProdutoItemOutput;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.NovoPedidoProdutoPrecoOutput;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.NovoPedidoProdutoReferenciaOutput;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.NovoPedidoProdutoUnidadeOutput;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoProduto;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RefazerPedidoProdutoOutput {

  /**
   * Indices and valores keep their domain TabelaRegistro types rather than being converted to
   * output types.
   */
  private final Set<TabelaRegistroIndice> indices;
  private final NovoPedidoProdutoPrecoOutput preco;
  private final BigDecimal estoque;
  /**
   * Copied as-is from getUnidadePadrao, separately from the converted unidades list.
   */
  private final String unidadePadrao;
  private final boolean favorito;
  private final List<NovoPedidoProdutoUnidadeOutput> unidades;
  private final Set<TabelaRegistroCampo> valores;
  private final List<NovoPedidoProdutoItemOutput> items;
  /**
   * Filled from the domain getReferencias but exposed under the name camposFixos.
   */
  private final List<NovoPedidoProdutoReferenciaOutput> camposFixos;

  private RefazerPedidoProdutoOutput(
      Set<TabelaRegistroIndice> indices,
      NovoPedidoProdutoPrecoOutput preco,
      BigDecimal estoque,
      String unidadePadrao,
      boolean favorito,
      List<NovoPedidoProdutoUnidadeOutput> unidades,
      Set<TabelaRegistroCampo> valores,
      List<NovoPedidoProdutoItemOutput> items,
      List<NovoPedidoProdutoReferenciaOutput> camposFixos) {
    this.indices = indices;
    this.preco = preco;
    this.estoque = estoque;
    this.unidadePadrao = unidadePadrao;
    this.favorito = favorito;
    this.unidades = unidades;
    this.valores = valores;
    this.items = items;
    this.camposFixos = camposFixos;
  }

  /**
   * getProduto is called twice, once for indices and once for valores, so a null produto throws
   * NullPointerException. Any null part passed to a converter depends on that converter's
   * handling.
   */
  public static RefazerPedidoProdutoOutput from(RefazerPedidoProduto refazerPedidoProduto) {
    return new RefazerPedidoProdutoOutput(
        refazerPedidoProduto.getProduto().getIndices(),
        NovoPedidoProdutoPrecoOutput.from(refazerPedidoProduto.getPreco()),
        refazerPedidoProduto.getEstoque(),
        refazerPedidoProduto.getUnidadePadrao(),
        refazerPedidoProduto.isFavorito(),
        NovoPedidoProdutoUnidadeOutput.fromList(refazerPedidoProduto.getUnidades()),
        refazerPedidoProduto.getProduto().getValores(),
        NovoPedidoProdutoItemOutput.fromList(refazerPedidoProduto.getItems()),
        NovoPedidoProdutoReferenciaOutput.fromList(refazerPedidoProduto.getReferencias()));
  }

  /**
   * Preserves order and size: three products give three outputs in the same positions. An empty
   * input gives an empty list, which the get use case checks to reject orders with no items.
   */
  public static List<RefazerPedidoProdutoOutput> fromList(
      List<RefazerPedidoProduto> refazerPedidoProdutos) {

    List<RefazerPedidoProdutoOutput> refazerPedidoProdutoOutputs = new ArrayList<>();

    // A null input list throws NullPointerException here, and a null element fails inside from.
    for (RefazerPedidoProduto refazerPedidoProduto : refazerPedidoProdutos) {
      refazerPedidoProdutoOutputs.add(from(refazerPedidoProduto));
    }
    return refazerPedidoProdutoOutputs;
  }

  public Set<TabelaRegistroIndice> getIndices() {
    return indices;
  }

  public NovoPedidoProdutoPrecoOutput getPreco() {
    return preco;
  }

  public String getUnidadePadrao() {
    return unidadePadrao;
  }

  public BigDecimal getEstoque() {
    return estoque;
  }

  public List<NovoPedidoProdutoUnidadeOutput> getUnidades() {
    return unidades;
  }

  public Set<TabelaRegistroCampo> getValores() {
    return valores;
  }

  public List<NovoPedidoProdutoItemOutput> getItems() {
    return items;
  }

  public List<NovoPedidoProdutoReferenciaOutput> getCamposFixos() {
    return camposFixos;
  }

  /**
   * Returns the flag copied from isFavorito when the object was built.
   */
  public boolean isFavorito() {
    return favorito;
  }
}
