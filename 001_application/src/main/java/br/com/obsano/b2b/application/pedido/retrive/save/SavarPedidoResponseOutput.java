/*
 * Flattens a saved-order response for output: IDs, descriptions, total, partner, user, items and a
 * summary. from copies each field across, reduces the user ID object to its string ID, and
 * converts the summary with SalvarPedidoResumoOutput.fromSet. That conversion sorts the lines by
 * their ordering key and turns a null summary into an empty set.
 */
package br.com.obsano.b2b.application.pedido.retrive.save;

import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoResponse;

import java.math.BigDecimal;
import java.util.Set;

public class SavarPedidoResponseOutput {

  private String id;
  private BigDecimal total;
  private String tipoNegociacaoID;
  private String tipoNegocicaoDescricao;
  private String enderecoID;
  private String enderecoDescricao;

  private String parceiroID;

  private String parceiroDescricao;

  private String usuarioID;

  /**
   * Holds the response's own item set, not a copy, so changes through either reference are visible
   * in both.
   */
  private Set<ProdutoCarrinho> items;

  private Set<SalvarPedidoResumoOutput> resumo;

  private SavarPedidoResponseOutput(
    String id,
    BigDecimal total,
    String tipoNegociacaoID,
    String tipoNegocicaoDescricao,
    String enderecoID,
    String enderecoDescricao,
    String parceiroID,
    String parceiroDescricao,
    String usuarioID,
    Set<ProdutoCarrinho> items,
    Set<SalvarPedidoResumoOutput> resumo
  ) {
    this.id = id;
    this.total = total;
    this.tipoNegociacaoID = tipoNegociacaoID;
    this.tipoNegocicaoDescricao = tipoNegocicaoDescricao;
    this.enderecoID = enderecoID;
    this.enderecoDescricao = enderecoDescricao;
    this.parceiroID = parceiroID;
    this.parceiroDescricao = parceiroDescricao;
    this.usuarioID = usuarioID;
    this.items = items;
    this.resumo = resumo;
  }

  public static SavarPedidoResponseOutput from(
    SalvarPedidoResponse salvarPedidoResponse
  ) {
    return new SavarPedidoResponseOutput(
      salvarPedidoResponse.getId(),
      salvarPedidoResponse.getTotal(),
      salvarPedidoResponse.getTipoNegociacaoID(),
      salvarPedidoResponse.getTipoNegocicaoDescricao(),
      salvarPedidoResponse.getEnderecoID(),
      salvarPedidoResponse.getEnderecoDescricao(),
      salvarPedidoResponse.getParceiroID(),
      salvarPedidoResponse.getParceiroDescricao(),
      salvarPedidoResponse.getUsuarioID().getId(),
      salvarPedidoResponse.getItems(),
      SalvarPedidoResumoOutput.fromSet(salvarPedidoResponse.getResumo())
    );
  }

  public String getId() {
    return id;
  }

  public BigDecimal getTotal() {
    return total;
  }

  public String getTipoNegociacaoID() {
    return tipoNegociacaoID;
  }

  public String getTipoNegocicaoDescricao() {
    return tipoNegocicaoDescricao;
  }

  public String getEnderecoID() {
    return enderecoID;
  }

  public String getEnderecoDescricao() {
    return enderecoDescricao;
  }

  public String getParceiroID() {
    return parceiroID;
  }

  public String getParceiroDescricao() {
    return parceiroDescricao;
  }

  public String getUsuarioID() {
    return usuarioID;
  }

  public Set<ProdutoCarrinho> getItems() {
    return items;
  }

  public Set<SalvarPedidoResumoOutput> getResumo() {
    return resumo;
  }
}
