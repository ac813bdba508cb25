/*
 * Holds a portal and a table record index as input for GetResumoPedidoUseCase, whose output is a
 * PedidoResumoOutput with a total and a value set; both fields are set once through with and have
 * no setters.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;

public class GetResumoPedidoCommand {

  private PortalID portalID;

  private TabelaRegistroIndice indice;

  private GetResumoPedidoCommand(PortalID portalID, TabelaRegistroIndice indice) {
    this.portalID = portalID;
    this.indice = indice;
  }

  public static GetResumoPedidoCommand with(PortalID portalID, TabelaRegistroIndice indice) {
    return new GetResumoPedidoCommand(portalID, indice);
  }

  public PortalID getPortalID() { return this.portalID; }

  public TabelaRegistroIndice getIndice() { return this.indice; }
}
