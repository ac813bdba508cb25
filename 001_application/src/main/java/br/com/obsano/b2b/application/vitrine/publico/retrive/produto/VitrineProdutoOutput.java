/*
 * Turns a domain vitrine product into an output that combines the product's table indices and
 * field values with converted fixed reference fields and flexible fields. fromList applies from to
 * each product in order and collects the results into a new list.
 */
package br.com.obsano.b2b.application.vitrine.publico.retrive.produto;

import br.com.obsano.b2b.application.novopedido.produto.retrive.get.NovoPedidoProdutoReferenciaOutput;
import br.com.obsano.b2b.application.pedido.retrive.produto.outputs.ProdutoCampoFlexivelOutput;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;
import br.com.obsano.b2b.domain.portal.vitrine.produtos.VitrineProduto;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class VitrineProdutoOutput {

  /**
   * indices and valores hold the Sets exactly as returned by getProduto, while the two field lists
   * are rebuilt as output objects by their own converters.
   */
  private final Set<TabelaRegistroIndice> indices;
  private final List<NovoPedidoProdutoReferenciaOutput> camposFixos;
  private final List<ProdutoCampoFlexivelOutput> camposFlexiveis;
  private final Set<TabelaRegistroCampo> valores;

  private VitrineProdutoOutput(Set<TabelaRegistroIndice> indices, List<NovoPedidoProdutoReferenciaOutput> camposFixos, List<ProdutoCampoFlexivelOutput> camposFlexiveis, Set<TabelaRegistroCampo> valores) {
    this.indices = indices;
    this.camposFixos = camposFixos;
    this.camposFlexiveis = camposFlexiveis;
    this.valores = valores;
  }

  public static VitrineProdutoOutput from(VitrineProduto vitrineProduto) {
    // getProduto is called twice, once for indices and once for valores; references and flexible
    // fields go through the fromList methods of their output classes.
    return new VitrineProdutoOutput(vitrineProduto.getProduto().getIndices(), NovoPedidoProdutoReferenciaOutput.fromList(vitrineProduto.getReferencias()), ProdutoCampoFlexivelOutput.fromList(vitrineProduto.getFlexiveis()), vitrineProduto.getProduto().getValores());
  }

  public static List<VitrineProdutoOutput> fromList(List<VitrineProduto> produtos) {
    List<VitrineProdutoOutput> produtoOutputs = new ArrayList<VitrineProdutoOutput>();
    // Unlike the footer link mapper, this has no null check: a null produtos list throws
    // NullPointerException, while an empty list returns an empty list.
    produtos.stream().forEach(produto -> produtoOutputs.add(from(produto)));
    return produtoOutputs;
  }

  public Set<TabelaRegistroIndice> getIndices() {
    return indices;
  }

  public List<NovoPedidoProdutoReferenciaOutput> getCamposFixos() {
    return camposFixos;
  }

  public List<ProdutoCampoFlexivelOutput> getCamposFlexiveis() {
    return camposFlexiveis;
  }

  public Set<TabelaRegistroCampo> getValores() {
    return valores;
  }
}
