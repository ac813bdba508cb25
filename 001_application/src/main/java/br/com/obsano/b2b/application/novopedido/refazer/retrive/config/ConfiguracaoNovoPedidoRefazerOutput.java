/*
 * Turns a domain ConfiguracaoNovoPedido into a read-only output of plain values. The component
 * becomes the string from its name(), the table id becomes its string id, and the actions are
 * converted by TabelaAcaoOutput.fromSet. Instances are built only through from, and no setters
 * exist.
 */
package br.com.obsano.b2b.application.novopedido.refazer.retrive.config;

import br.com.obsano.b2b.application.tabela.retrieve.config.TabelaAcaoOutput;
import br.com.obsano.b2b.domain.portal.novopedido.configuracao.ConfiguracaoNovoPedido;

import java.util.Set;

public class ConfiguracaoNovoPedidoRefazerOutput {
  private String componente;
  private String tabelaID;
  private Set<TabelaAcaoOutput> acoes;

  private ConfiguracaoNovoPedidoRefazerOutput(
      String componente, String tabelaID, Set<TabelaAcaoOutput> acoes) {
    this.componente = componente;
    this.tabelaID = tabelaID;
    this.acoes = acoes;
  }

  /**
   * Dereferences getComponente() and getTabelaID() directly, so a source with either one null
   * throws NullPointerException here.
   */
  public static ConfiguracaoNovoPedidoRefazerOutput from(
      ConfiguracaoNovoPedido configuracaoNovoPedido) {

    return new ConfiguracaoNovoPedidoRefazerOutput(
        configuracaoNovoPedido.getComponente().name(),
        configuracaoNovoPedido.getTabelaID().getId(),
        TabelaAcaoOutput.fromSet(configuracaoNovoPedido.getAcoes()));
  }

  public String getComponente() {
    return componente;
  }

  public String getTabelaID() {
    return tabelaID;
  }

  public Set<TabelaAcaoOutput> getAcoes() {
    return acoes;
  }
}
