/*
 * Carries the query for both the paged order list and the order detail. The seven fields from id
 * through paginado go straight into TabelaContexto.from in both use cases; widgetID, novoPedidoID
 * and usuarioID are read only by DefaultGetDadosMeusPedidosUseCase to add a widget's rule as an
 * extra filter. Fields are set once through from and have no setters.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido;

import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaFiltroCampoValorContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaOrdenacaoContexto;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.Set;

public class GetMeusPedidosCommand {

  /**
   * Identifies the table; the detail use case also reports it as the ID in its NotFoundException.
   */
  private TabelaID id;

  private String busca;

  private Set<TabelaFiltroCampoValorContexto> filtros;

  private Set<TabelaArgumentoContexto> argumentos;

  private Set<String> onlyCamposIDs;

  private TabelaOrdenacaoContexto ordenacao;

  /**
   * Passed to TabelaContexto unchanged; the list use case receives page and size as separate
   * arguments.
   */
  private boolean paginado;

  /**
   * Combined with the stored user's portal ID and perfil to form the NovoPedidoID under which the
   * widget is looked up.
   */
  private String novoPedidoID;

  /**
   * A null or empty value skips the widget filter entirely.
   */
  private String widgetID;

  /**
   * Used only to load the stored PortalUsuario, whose own ID then supplies portal and perfil.
   */
  private PortalUsuarioID usuarioID;

  private GetMeusPedidosCommand(
      final TabelaID id,
      final String busca,
      final Set<TabelaFiltroCampoValorContexto> filtros,
      final Set<TabelaArgumentoContexto> argumentos,
      final Set<String> onlyCamposIDs,
      final TabelaOrdenacaoContexto ordenacao,
      final boolean paginado,
      final String novoPedidoID,
      final String widgetID,
      final PortalUsuarioID usuarioID) {
    this.id = id;
    this.busca = busca;
    this.filtros = filtros;
    this.argumentos = argumentos;
    this.onlyCamposIDs = onlyCamposIDs;
    this.ordenacao = ordenacao;
    this.paginado = paginado;
    this.novoPedidoID = novoPedidoID;
    this.widgetID = widgetID;
    this.usuarioID = usuarioID;
  }

  public static GetMeusPedidosCommand from(
      final TabelaID id,
      final String busca,
      final Set<TabelaFiltroCampoValorContexto> filtros,
      final Set<TabelaArgumentoContexto> argumentos,
      final Set<String> onlyCamposIDs,
      final TabelaOrdenacaoContexto ordenacao,
      final boolean paginado,
      final String novoPedidoID,
      final String widgetID,
      final PortalUsuarioID usuarioID) {
    return new GetMeusPedidosCommand(id, busca, filtros, argumentos, onlyCamposIDs, ordenacao,
        paginado, novoPedidoID, widgetID, usuarioID);
  }

  public TabelaID getId() {
    return this.id;
  }

  public String getBusca() {
    return this.busca;
  }

  public Set<TabelaFiltroCampoValorContexto> getFiltros() {
    return this.filtros;
  }

  public Set<TabelaArgumentoContexto> getArgumentos() {
    return this.argumentos;
  }

  public Set<String> getOnlyCamposIDs() {
    return this.onlyCamposIDs;
  }

  public TabelaOrdenacaoContexto getOrdenacao() {
    return this.ordenacao;
  }

  public boolean isPaginado() {
    return this.paginado;
  }

  public String getWidgetID() {
    return this.widgetID;
  }

  public String getNovoPedidoID() {
    return novoPedidoID;
  }

  public PortalUsuarioID getUsuarioID() {
    return usuarioID;
  }
}
