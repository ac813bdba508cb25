/*
 * Assembles the full output for one product from the domain Produto, calling the from or fromList
 * of each nested output type. Indices, the favourite flag, the default unit and the field values
 * are copied as they are. All fields are final and have only getters, so the object cannot change
 * after from. Null handling differs by part: grade and kit become null, units and flexible fields
 * become empty lists, and item must be present because ProdutoCarrinhoOutput.from reads it
 * directly. fromList maps a non-null list in order.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto.outputs;

import br.com.obsano.b2b.application.novopedido.produto.retrive.get.NovoPedidoProdutoReferenciaOutput;
import br.com.obsano.b2b.domain.portal.pedido.produtos.Produto;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ProdutoOutput {
  /**
   * indices and valores keep the domain types TabelaRegistroIndice and TabelaRegistroCampo. The
   * other parts are mapped to output classes.
   */
  private final Set<TabelaRegistroIndice> indices;

  private final boolean favorito;
  private final String unidadePadrao;
  private final List<ProdutoUnidadeOutput> unidades;
  private final ProdutoCarrinhoOutput item;
  private final List<NovoPedidoProdutoReferenciaOutput> camposFixos;
  private final List<ProdutoCampoFlexivelOutput> camposFlexiveis;
  private final Set<TabelaRegistroCampo> valores;
  private final ProdutoGradeOutput grade;
  private final ProdutoKitOutput kit;

  private ProdutoOutput(Set<TabelaRegistroIndice> indices,
                        boolean favorito,
                        String unidadePadrao, List<ProdutoUnidadeOutput> unidades,
                        ProdutoCarrinhoOutput item,
                        List<NovoPedidoProdutoReferenciaOutput> camposFixos,
                        List<ProdutoCampoFlexivelOutput> camposFlexiveis,
                        Set<TabelaRegistroCampo> valores,
                        ProdutoGradeOutput grade, ProdutoKitOutput kit) {
    this.indices = indices;
    this.favorito = favorito;
    this.unidadePadrao = unidadePadrao;
    this.unidades = unidades;
    this.item = item;
    this.camposFixos = camposFixos;
    this.camposFlexiveis = camposFlexiveis;
    this.valores = valores;
    this.grade = grade;
    this.kit = kit;
  }

  /**
   * Arguments must follow the constructor order. For example, the plain String unidadePadrao comes
   * before the converted list of units, and grade comes before kit.
   */
  public static ProdutoOutput from(Produto produto) {
    return new ProdutoOutput(
        produto.getIndices(),
        produto.isFavorito(),
        produto.getUnidadePadrao(),
        ProdutoUnidadeOutput.fromList(produto.getUnidades()),
        ProdutoCarrinhoOutput.from(produto.getItem()),
        NovoPedidoProdutoReferenciaOutput.fromList(produto.getCamposFixos()),
        ProdutoCampoFlexivelOutput.fromList(produto.getCamposFlexiveis()),
        produto.getValores(),
        ProdutoGradeOutput.from(produto.getGrade()),
        ProdutoKitOutput.from(produto.getKit()));
  }

  /**
   * Builds a new ArrayList with one output per product, in input order. A null list is not
   * accepted, because stream is called on it without a check.
   */
  public static List<ProdutoOutput> fromList(List<Produto> produtos) {
    var produtoOutputs = new ArrayList<ProdutoOutput>();
    produtos.stream().forEach(produto -> produtoOutputs.add(from(produto)));
    return produtoOutputs;
  }

  public Set<TabelaRegistroIndice> getIndices() {
    return indices;
  }

  public boolean isFavorito() {
    return favorito;
  }

  public String getUnidadePadrao() {
    return unidadePadrao;
  }

  public List<ProdutoUnidadeOutput> getUnidades() {
    return unidades;
  }

  public ProdutoCarrinhoOutput getItem() {
    return item;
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

  public ProdutoGradeOutput getGrade() {
    return grade;
  }

  public ProdutoKitOutput getKit() {
    return kit;
  }
}
