/*
 * Builds the output view of one cart product from the domain ProdutoCarrinho. Quantity, price,
 * stock and unit are handed to the from method of their own output types. fromList and fromSet map
 * collections element by element. from never fills the grade, which stays null until setGrade is
 * called. Setters also let callers replace control, price, stock and place after mapping.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto.outputs;

import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoCarrinho;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProdutoCarrinhoOutput {

  private String id;
  private String descricao;
  private String controle;
  private ProdutoQuantidadeOutput quantidade;
  /**
   * Left null by the constructor and by from; only setGrade assigns it.
   */
  private ProdutoGradeOutput grade;
  private ProdutoPrecoOutput preco;
  private ProdutoEstoqueOutput estoque;
  private ProdutoUnidadeOutput unidade;
  private String local;
  private String mensagem;
  private Boolean alteracaoPreco;

  private ProdutoCarrinhoOutput(
      String id,
      String descricao,
      String controle,
      ProdutoQuantidadeOutput quantidade,
      ProdutoPrecoOutput preco,
      ProdutoEstoqueOutput estoque,
      ProdutoUnidadeOutput unidade,
      String local,
      String mensagem,
      Boolean alteracaoPreco) {
    this.id = id;
    this.descricao = descricao;
    this.controle = controle;
    this.quantidade = quantidade;
    this.preco = preco;
    this.estoque = estoque;
    this.unidade = unidade;
    this.local = local;
    this.mensagem = mensagem;
    this.alteracaoPreco = alteracaoPreco;
  }

  /**
   * Each nested from gets the item's sub-object directly. The quantity, price, stock and unit from
   * methods read fields from their argument without a null check, so the item must carry all four.
   */
  public static ProdutoCarrinhoOutput from(ProdutoCarrinho item) {
    return new ProdutoCarrinhoOutput(
        item.getId(),
        item.getDescricao(),
        item.getControle(),
        ProdutoQuantidadeOutput.from(item.getQuantidade()),
        ProdutoPrecoOutput.from(item.getPreco()),
        ProdutoEstoqueOutput.from(item.getEstoque()),
        ProdutoUnidadeOutput.from(item.getProdutoUnidade()),
        item.getLocal(),
        item.getMensagem(),
        item.isAlteracaoPreco());
  }

  /**
   * The list must be non-null, because stream is called on it directly. Elements are converted in
   * order into a new ArrayList.
   */
  public static List<ProdutoCarrinhoOutput> fromList(List<ProdutoCarrinho> itens) {
    var itensCarrinhoOutputs = new ArrayList<ProdutoCarrinhoOutput>();
    itens.stream().forEach(i -> itensCarrinhoOutputs.add(from(i)));
    return itensCarrinhoOutputs;
  }

  /**
   * With equals and hashCode not overridden, the HashSet keeps one output per input element, in no
   * defined order. A null set throws, because stream is called on it without a check.
   */
  public static Set<ProdutoCarrinhoOutput> fromSet(Set<ProdutoCarrinho> itens) {
    var itensCarrinhoOutputs = new HashSet<ProdutoCarrinhoOutput>();
    itens.stream().forEach(i -> itensCarrinhoOutputs.add(from(i)));
    return itensCarrinhoOutputs;
  }

  public String getId() {
    return id;
  }

  public String getDescricao() {
    return descricao;
  }

  public String getControle() {
    return controle;
  }

  public void setControle(String controle) {
    this.controle = controle;
  }

  public ProdutoQuantidadeOutput getQuantidade() {
    return quantidade;
  }

  public ProdutoGradeOutput getGrade() {
    return grade;
  }

  public void setGrade(ProdutoGradeOutput grade) {
    this.grade = grade;
  }

  public ProdutoPrecoOutput getPreco() {
    return preco;
  }

  public void setPreco(ProdutoPrecoOutput preco) {
    this.preco = preco;
  }

  public ProdutoEstoqueOutput getEstoque() {
    return estoque;
  }

  public void setEstoque(ProdutoEstoqueOutput estoque) {
    this.estoque = estoque;
  }

  public String getLocal() {
    return local;
  }

  public void setLocal(String local) {
    this.local = local;
  }

  public ProdutoUnidadeOutput getUnidade() {
    return unidade;
  }

  public String getMensagem() {
    return mensagem;
  }

  public Boolean getAlteracaoPreco() {
    return alteracaoPreco;
  }
}
