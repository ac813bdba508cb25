/*
 * Input for the search-history use case. It pairs the requesting portal user with the table whose
 * history is read, and both values go unchanged to the gateway's two list queries.
 */
package br.com.obsano.b2b.application.tabela.historico;

import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public class TabelaHistoricoCommand {

  private PortalUsuarioID usuarioID;
  private TabelaID tabelaID;

  private TabelaHistoricoCommand(PortalUsuarioID usuarioID, TabelaID tabelaID) {
    this.usuarioID = usuarioID;
    this.tabelaID = tabelaID;
  }

  public static TabelaHistoricoCommand from(PortalUsuarioID usuarioID,
      TabelaID tabelaID) {
    return new TabelaHistoricoCommand(usuarioID, tabelaID);
  }

  public PortalUsuarioID getUsuarioID() {
    return usuarioID;
  }

  public TabelaID getTabelaID() {
    return tabelaID;
  }
}
