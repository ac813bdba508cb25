/*
 * Bundles the inputs for fetching vitrine products (the table context, the new-order id, and the
 * category and widget ids), built through with and read back through getters.
 */
package br.com.obsano.b2b.application.vitrine.publico.retrive.produto;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;

public class GetVitrineProdutosCommand {
  private TabelaContexto tabelaContexto;
  private NovoPedidoID novoPedidoID;
  private String categoriaID;
  private String widgetID;

  private GetVitrineProdutosCommand(TabelaContexto tabelaContexto, NovoPedidoID novoPedidoID, String categoriaID, String widgetID) {
    this.tabelaContexto = tabelaContexto;
    this.novoPedidoID = novoPedidoID;
    this.categoriaID = categoriaID;
    this.widgetID = widgetID;
  }

  /**
   * Static factory over the private constructor; it stores the values as given without validation,
   * so any argument may be null.
   */
  public static GetVitrineProdutosCommand with(TabelaContexto tabelaContexto, NovoPedidoID novoPedidoID, String categoriaID, String widgetID) {
    return new GetVitrineProdutosCommand(tabelaContexto, novoPedidoID, categoriaID, widgetID);
  }

  public TabelaContexto getTabelaContexto() {
    return tabelaContexto;
  }

  public NovoPedidoID getNovoPedidoID() {
    return novoPedidoID;
  }

  public String getCategoriaID() {
    return categoriaID;
  }

  public String getWidgetID() {
    return widgetID;
  }
}
