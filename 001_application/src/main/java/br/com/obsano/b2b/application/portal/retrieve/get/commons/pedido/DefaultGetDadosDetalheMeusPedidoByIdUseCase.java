/*
 * Fetches one order's detail record through NovoPedidoGateway, building a TabelaContexto from
 * seven of the command's fields (widgetID, novoPedidoID and usuarioID are not used), fails with
 * NotFoundException when nothing is found, and returns the record with its status entries sorted.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.tabela.Tabela;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaDetalheStatus;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaRegistroDetalhe;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class DefaultGetDadosDetalheMeusPedidoByIdUseCase extends
    GetDadosDetalheMeusPedidoByIdUseCase {

  private final NovoPedidoGateway gateway;

  public DefaultGetDadosDetalheMeusPedidoByIdUseCase(
      final NovoPedidoGateway gateway) {
    this.gateway = gateway;
  }

  @Override
  public PedidoDetalheDadosOutput execute(final GetMeusPedidosCommand command) {
    TabelaContexto contexto = TabelaContexto.from(
        command.getId(),
        command.getBusca(),
        command.getFiltros(),
        command.getArgumentos(),
        command.getOnlyCamposIDs(),
        command.getOrdenacao(),
        command.isPaginado()
    );

    TabelaRegistroDetalhe detalhe = this.gateway.findDetalhe(contexto);

    // The missing detail is reported with the table ID taken from the command.
    if (detalhe == null) {
      throw NotFoundException.with(Tabela.class, command.getId());
    }

    // A null status collection stays null; otherwise a new list is built sorted by ordem
    // ascending, e.g. ordens 3, 1, 2 come out as 1, 2, 3.
    List<TabelaDetalheStatus> status = (detalhe.getStatus() == null) ?
        null :
        detalhe.getStatus()
            .stream()
            .sorted(Comparator.comparingInt(TabelaDetalheStatus::getOrdem))
            .collect(Collectors.toList());

    return PedidoDetalheDadosOutput.from(detalhe, status);

  }

}
