/*
 * Looks up the detail of one table record. The command's fields are packed into a TabelaContexto,
 * the gateway returns a TabelaRegistroDetalhe, and its status entries are sorted before being
 * wrapped in a TabelaDetalheDadoOutput. A null detail becomes a NotFoundException keyed by the
 * command's table id.
 */
package br.com.obsano.b2b.application.tabela.registro.detalhe.retrive.get;

import br.com.obsano.b2b.application.tabela.registro.retrive.get.GetTabelaRegistroCommand;
import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.tabela.Tabela;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaDetalheStatus;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaRegistroDetalhe;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class DefaultGetDadosDetalheTabelaByIdUseCase extends
    GetDadosDetalheTabelaByIdUseCase {

  private final TabelaRegistroGateway gateway;

  public DefaultGetDadosDetalheTabelaByIdUseCase(
      TabelaRegistroGateway gateway) {
    this.gateway = gateway;
  }

  @Override
  public TabelaDetalheDadoOutput execute(GetTabelaRegistroCommand command) {
    // The arguments to TabelaContexto.from are positional, so their order must match that method's
    // parameters.
    TabelaRegistroDetalhe detalhe = this.gateway.findDetalhe(
        TabelaContexto.from(
            command.getId(),
            command.getBusca(),
            command.getFiltros(),
            command.getArgumentos(),
            command.getOnlyCamposIDs(),
            command.getOrdenacao(),
            command.isPaginado()
        )
    );

    if (detalhe == null) {
      throw NotFoundException.with(Tabela.class, command.getId());
    }

    // Status entries are sorted ascending by ordem, so orders 3, 1, 2 come out as 1, 2, 3. A null
    // status list stays null instead of becoming empty.
    List<TabelaDetalheStatus> status =
        detalhe.getStatus() == null ? null : detalhe
            .getStatus().stream()
            .sorted(Comparator.comparingInt(TabelaDetalheStatus::getOrdem))
            .collect(Collectors.toList());

    return TabelaDetalheDadoOutput.from(detalhe, status);
  }
}
