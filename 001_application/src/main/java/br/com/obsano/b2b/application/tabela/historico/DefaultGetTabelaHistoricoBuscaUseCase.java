/*
 * Fetches a user's most-searched entries and recent searches for one table from the gateway and
 * returns both lists together. No error escapes the use case: a failed gateway call, or a list
 * that fails the non-empty check, yields an output holding two empty lists.
 */
package br.com.obsano.b2b.application.tabela.historico;

import br.com.obsano.b2b.domain.portal.tabela.historico.TabelaHistoricoGateway;
import br.com.obsano.b2b.domain.portal.tabela.historico.TabelaHistoricoMaisBuscados;
import br.com.obsano.b2b.domain.portal.tabela.historico.TabelaHistoricoRecentes;

import com.sankhya.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class DefaultGetTabelaHistoricoBuscaUseCase extends
    GetTabelaHistoricoBuscaUseCase {

  private final TabelaHistoricoGateway gateway;

  public DefaultGetTabelaHistoricoBuscaUseCase(
      TabelaHistoricoGateway gateway) {
    this.gateway = gateway;
  }

  @Override
  public TabelaHistoricoBuscaOutput execute(TabelaHistoricoCommand command) {
    try {
      List<TabelaHistoricoMaisBuscados> maisBuscados = gateway.listaMaisBuscados(
          command.getUsuarioID(), command.getTabelaID());
      List<TabelaHistoricoRecentes> buscasRecentes = gateway.listaRecentes(
          command.getUsuarioID(), command.getTabelaID());
      // Both lists must be non-empty to be returned; if only one has entries, both are still
      // replaced by empty lists.
      if (CollectionUtils.isNotEmpty(maisBuscados)
          && CollectionUtils.isNotEmpty(buscasRecentes)) {
        return TabelaHistoricoBuscaOutput.from(maisBuscados, buscasRecentes);
      }
      return TabelaHistoricoBuscaOutput.from(new ArrayList<>(),
          new ArrayList<>());
    } catch (Exception ex) {
      return TabelaHistoricoBuscaOutput.from(new ArrayList<>(),
          new ArrayList<>());
    }
  }
}
