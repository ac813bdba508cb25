/*
 * Describes one unit of a product for output. It holds an id, a description, whether the unit is
 * the default, an operation, two multipliers, a selector, a form id and references. from copies
 * each field from the domain ProdutoUnidade, and fromList maps a list in order, returning an empty
 * list for null. The id, description and selector have no setters. The default flag, operation,
 * multipliers, form id and references do, so callers can adjust a unit after mapping.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto.outputs;

import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.types.NovoPedidoProdutoUnidadeOperacaoType;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.types.NovoPedidoProdutoUnidadeSeletorType;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoUnidade;
import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.ProdutoUnidadeReferencia;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ProdutoUnidadeOutput {
  private String id;
  private String descricao;
  private boolean padrao;
  private NovoPedidoProdutoUnidadeOperacaoType operacao;
  /**
   * Kept apart from multiplicador. from fills the two from getMultiplicadorValor and
   * getMultiplicador respectively, and each has its own getter and setter.
   */
  private BigDecimal multiplicadorValor;
  private BigDecimal multiplicador;
  private NovoPedidoProdutoUnidadeSeletorType seletor;
  private String formularioID;
  private Set<ProdutoUnidadeReferencia> referencias;

  private ProdutoUnidadeOutput(String id, String descricao, boolean padrao,
                               NovoPedidoProdutoUnidadeOperacaoType operacao,
                               BigDecimal multiplicadorValor, BigDecimal multiplicador,
                               NovoPedidoProdutoUnidadeSeletorType seletor,
                               String formularioID, Set<ProdutoUnidadeReferencia> referencias) {
    this.id = id;
    this.descricao = descricao;
    this.padrao = padrao;
    this.operacao = operacao;
    this.multiplicadorValor = multiplicadorValor;
    this.multiplicador = multiplicador;
    this.seletor = seletor;
    this.formularioID = formularioID;
    this.referencias = referencias;
  }

  public static ProdutoUnidadeOutput from(ProdutoUnidade unidade) {
    return new ProdutoUnidadeOutput(
      unidade.getId(),
      unidade.getDescricao(),
      unidade.isPadrao(),
      unidade.getOperacao(),
      unidade.getMultiplicadorValor(),
      unidade.getMultiplicador(),
      unidade.getSeletor(),
      unidade.getFormularioID(),
      unidade.getReferencias());
  }

  /**
   * Unlike ProdutoCarrinhoOutput.fromList, this accepts a null list and yields an empty ArrayList.
   * ProdutoOutput.from relies on this for products without units.
   */
  public static List<ProdutoUnidadeOutput> fromList(List<ProdutoUnidade> unidades) {
    var unidadeOutputs = new ArrayList<ProdutoUnidadeOutput>();
    if (unidades != null) unidades.stream().forEach(u -> unidadeOutputs.add(from(u)));
    return unidadeOutputs;
  }

  /**
   * Changes only this unit. Other units in the same list keep their flags, so keeping a single
   * default among them is up to the caller.
   */
  public void setPadrao(boolean padrao) {
    this.padrao = padrao;
  }

  public void setOperacao(NovoPedidoProdutoUnidadeOperacaoType operacao) {
    this.operacao = operacao;
  }

  public void setMultiplicadorValor(BigDecimal multiplicadorValor) {
    this.multiplicadorValor = multiplicadorValor;
  }

  public void setMultiplicador(BigDecimal multiplicador) {
    this.multiplicador = multiplicador;
  }

  public void setFormularioID(String formularioID) {
    this.formularioID = formularioID;
  }

  public String getId() {
    return id;
  }

  public String getDescricao() {
    return descricao;
  }

  public boolean isPadrao() {
    return padrao;
  }

  public NovoPedidoProdutoUnidadeOperacaoType getOperacao() {
    return operacao;
  }

  public BigDecimal getMultiplicadorValor() {
    return multiplicadorValor;
  }

  public BigDecimal getMultiplicador() {
    return multiplicador;
  }

  public NovoPedidoProdutoUnidadeSeletorType getSeletor() {
    return seletor;
  }

  public String getFormularioID() {
    return formularioID;
  }

  public Set<ProdutoUnidadeReferencia> getReferencias() {
    return referencias;
  }

  public void setReferencias(Set<ProdutoUnidadeReferencia> referencias) {
    this.referencias = referencias;
  }
}
