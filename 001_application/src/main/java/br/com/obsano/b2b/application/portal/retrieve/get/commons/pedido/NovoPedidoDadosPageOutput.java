/*
 * Extends the list output with page position: from fills the inherited tabelaID, items and total
 * the same way the list output does, with a null total becoming 0, and adds currentPage and
 * perPage copied from TabelaDados without any check.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido;

import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;

import java.util.List;

public class NovoPedidoDadosPageOutput
    extends NovoPedidoDadosListOutput {

  private int currentPage;

  private int perPage;

  private NovoPedidoDadosPageOutput(
      final String tabelaID,
      final List<NovoPedidoDadoOutput> items,
      final int currentPage,
      final int perPage,
      final int total) {
    // Assigns the inherited fields directly after the implicit super() call has left them at null
    // and 0.
    this.tabelaID = tabelaID;
    this.items = items;
    this.currentPage = currentPage;
    this.perPage = perPage;
    this.total = total;
  }

  public static NovoPedidoDadosPageOutput from(
      final TabelaDados dados) {
    int total = (dados.getTotal() != null) ? dados.getTotal().intValue() : 0;
    return new NovoPedidoDadosPageOutput(
        dados.getTelaID(),
        NovoPedidoDadoOutput.fromList(dados.getItems()),
        dados.getCurrentPage(),
        dados.getPerPage(),
        total);
  }

  public int getCurrentPage() {
    return currentPage;
  }

  public int getPerPage() {
    return perPage;
  }
}
