/*
 * Result holder for a table's fields, built only through fromList, which converts domain
 * TabelaCampo entries into a set of TabelaCampoOutput via TabelaCampoOutput.fromList.
 */
package br.com.obsano.b2b.application.tabela.campo.retrieve.config;

import br.com.obsano.b2b.application.tabela.retrieve.config.TabelaCampoOutput;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampo;

import java.util.List;
import java.util.Set;

public class ListaCampoTabelaOutput {

  /**
   * Held by reference and returned unchanged by getCampos.
   */
  private Set<TabelaCampoOutput> campos;

  private ListaCampoTabelaOutput(Set<TabelaCampoOutput> campos) {
    this.campos = campos;
  }

  public static ListaCampoTabelaOutput fromList(List<TabelaCampo> campos) {
    return new ListaCampoTabelaOutput(TabelaCampoOutput.fromList(campos));
  }

  public Set<TabelaCampoOutput> getCampos() {
    return campos;
  }

}
