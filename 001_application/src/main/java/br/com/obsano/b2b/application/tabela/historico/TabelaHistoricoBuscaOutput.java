/*
 * Carries the two search-history lists produced by the history use case: most-searched entries and
 * recent searches. Instances are built only through from, which stores both lists by reference
 * without copying them or checking for null.
 */
package br.com.obsano.b2b.application.tabela.historico;

import br.com.obsano.b2b.domain.portal.tabela.historico.TabelaHistoricoMaisBuscados;
import br.com.obsano.b2b.domain.portal.tabela.historico.TabelaHistoricoRecentes;

import java.util.List;

public class TabelaHistoricoBuscaOutput {

  private List<TabelaHistoricoMaisBuscados> maisBuscados;
  private List<TabelaHistoricoRecentes> buscasRecentes;


  private TabelaHistoricoBuscaOutput(
      List<TabelaHistoricoMaisBuscados> maisBuscados,
      List<TabelaHistoricoRecentes> buscasRecentes) {
    this.maisBuscados = maisBuscados;
    this.buscasRecentes = buscasRecentes;
  }

  /**
   * When the history use case has nothing to report, it passes fresh empty ArrayLists here, so the
   * getters return empty lists rather than null.
   */
  public static TabelaHistoricoBuscaOutput from(
      List<TabelaHistoricoMaisBuscados> maisBuscados,
      List<TabelaHistoricoRecentes> buscasRecentes) {
    return new TabelaHistoricoBuscaOutput(maisBuscados, buscasRecentes);
  }

  public List<TabelaHistoricoMaisBuscados> getMaisBuscados() {
    return maisBuscados;
  }

  public List<TabelaHistoricoRecentes> getBuscasRecentes() {
    return buscasRecentes;
  }
}
