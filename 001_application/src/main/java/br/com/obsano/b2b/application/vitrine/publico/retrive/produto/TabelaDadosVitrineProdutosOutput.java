/*
 * Wraps one page of vitrine products with its paging metadata, converting the domain products to
 * VitrineProdutoOutput and copying the table id, current page, page size and total from
 * TabelaDados.
 */
package br.com.obsano.b2b.application.vitrine.publico.retrive.produto;

import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.vitrine.produtos.VitrineProduto;

import java.math.BigDecimal;
import java.util.List;

public class TabelaDadosVitrineProdutosOutput {

  private String tabelaID;
  private List<VitrineProdutoOutput> items;
  private int currentPage;
  private int perPage;
  private BigDecimal total;

  /**
   * The parameter telaID fills the tabelaID field; with supplies it from TabelaDados.getTelaID.
   */
  private TabelaDadosVitrineProdutosOutput(String telaID, List<VitrineProdutoOutput> items, int currentPage, int perPage, BigDecimal total) {
    this.tabelaID = telaID;
    this.items = items;
    this.currentPage = currentPage;
    this.perPage = perPage;
    this.total = total;
  }

  public static TabelaDadosVitrineProdutosOutput with(
    List<VitrineProduto> dados,
    TabelaDados tabelaDados
  ) {
    return new TabelaDadosVitrineProdutosOutput(
      tabelaDados.getTelaID(),
      VitrineProdutoOutput.fromList(dados),
      tabelaDados.getCurrentPage(),
      tabelaDados.getPerPage(),
      tabelaDados.getTotal()
    );
  }

  public String getTabelaID() {
    return tabelaID;
  }

  public List<VitrineProdutoOutput> getItems() {
    return items;
  }

  public int getCurrentPage() {
    return currentPage;
  }

  public int getPerPage() {
    return perPage;
  }

  public BigDecimal getTotal() {
    return total;
  }
}
