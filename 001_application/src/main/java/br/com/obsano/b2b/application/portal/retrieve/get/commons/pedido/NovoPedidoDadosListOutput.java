/*
 * Holds one list of order rows: the table ID taken from TabelaDados.getTelaID, the converted
 * items, and a total that defaults to 0 when the data carries none.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido;

import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;

import java.util.List;

public class NovoPedidoDadosListOutput {

  /**
   * Package-private so NovoPedidoDadosPageOutput can assign these fields directly.
   */
  String tabelaID;

  List<NovoPedidoDadoOutput> items;

  int total;

  /**
   * Needed because the page subclass's constructor implicitly calls this no-argument constructor.
   */
  public NovoPedidoDadosListOutput() {
  }


  private NovoPedidoDadosListOutput(
      final String tabelaID,
      final List<NovoPedidoDadoOutput> items,
      final int total) {
    this.tabelaID = tabelaID;
    this.items = items;
    this.total = total;
  }

  public static NovoPedidoDadosListOutput from(
      final TabelaDados dados) {
    int total = (dados.getTotal() != null) ? dados.getTotal().intValue() : 0;
    return new NovoPedidoDadosListOutput(
        dados.getTelaID(),
        NovoPedidoDadoOutput.fromList(dados.getItems()),
        total);
  }

  public String getTabelaID() {
    return tabelaID;
  }

  public List<NovoPedidoDadoOutput> getItems() {
    return items;
  }

  public int getTotal() {
    return total;
  }
}
