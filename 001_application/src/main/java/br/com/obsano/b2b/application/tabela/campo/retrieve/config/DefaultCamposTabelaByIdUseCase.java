/*
 * Loads the field definitions of one table through the gateway and wraps them in a
 * ListaCampoTabelaOutput. A null result from the gateway is reported as not found.
 */
package br.com.obsano.b2b.application.tabela.campo.retrieve.config;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampo;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoGateway;

import java.util.List;

public class DefaultCamposTabelaByIdUseCase extends GetCampoTabelaByIdUseCase {

  private final TabelaCampoGateway gateway;

  public DefaultCamposTabelaByIdUseCase(TabelaCampoGateway gateway) {
    this.gateway = gateway;
  }

  @Override
  public ListaCampoTabelaOutput execute(TabelaID tabelaID) {
    List<TabelaCampo> campos = this.gateway.findByTabelaId(tabelaID);
    // Only null counts as missing; an empty list still produces an output.
    if (campos != null) {
      return ListaCampoTabelaOutput.fromList(campos);
    }
    throw NotFoundException.with(TabelaCampo.class, tabelaID);
  }
}
