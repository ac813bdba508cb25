package br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidget;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetGateway;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.types.NovoPedidoWidgetType;
import br.com.obsano.b2b.domain.portal.tabela.Tabela;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;

public class DefaultGetDadosMeusPedidosUseCase extends GetDadosMeusPedidosUseCase {

  private final NovoPedidoGateway gateway;

  private final NovoPedidoWidgetGateway widgetGateway;

  private final PortalUsuarioGateway usuarioGateway;

  public DefaultGetDadosMeusPedidosUseCase(
      final NovoPedidoGateway gateway,
      final NovoPedidoWidgetGateway widgetGateway,
      final PortalUsuarioGateway usuarioGateway) {
    this.gateway = gateway;
    this.widgetGateway = widgetGateway;
    this.usuarioGateway = usuarioGateway;
  }

  /**
   * Returns one page of the order table. A runtime exception raised here, from the lookups or the
   * widget filter included, reaches the caller as it is; a checked one is rethrown as
   * NotFoundException with a null ID.
   */
  @Override
  public NovoPedidoDadosPageOutput execute(
      final GetMeusPedidosCommand command,
      final int page,
      final int size) {
    try {
      TabelaContexto tabelaContexto = TabelaContexto.from(
          command.getId(),
          command.getBusca(),
          command.getFiltros(),
          command.getArgumentos(),
          command.getOnlyCamposIDs(),
          command.getOrdenacao(),
          command.isPaginado()
      );

      // The widget filter applies only when widgetID is non-null and non-empty. Portal and perfil
      // come from the stored user's ID, not from the command's usuarioID itself.
      if (command.getWidgetID() != null && !"".equals(command.getWidgetID())) {
        PortalUsuario usuario = usuarioGateway.findById(command.getUsuarioID());
        NovoPedidoID novoPedidoID = NovoPedidoID.from(
            usuario.getId().getPortalID(),
            command.getNovoPedidoID(),
            usuario.getId().getPerfil());
        NovoPedidoWidgetID widgetID = NovoPedidoWidgetID.with(
            novoPedidoID,
            command.getWidgetID());
        NovoPedidoWidget widget = widgetGateway.findById(widgetID);

        // Only PEDIDO widgets that have a regra add a filter. The filter must be added before
        // findAllPaginado so that the page reflects it.
        if (NovoPedidoWidgetType.PEDIDO.equals(widget.getTipo()) && widget.getRegra() != null) {
          tabelaContexto.addFiltroAdicional(widget.getRegra());
        }
      }

      TabelaDados dados = gateway.findAllPaginado(tabelaContexto, page, size);
      return NovoPedidoDadosPageOutput.from(dados);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw NotFoundException.with(Tabela.class, null);
    }
  }
}
