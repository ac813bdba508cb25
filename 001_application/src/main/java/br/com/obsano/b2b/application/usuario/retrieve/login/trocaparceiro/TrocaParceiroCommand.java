/*
 * Input for the parceiro-change use case: the portal user ID and a parceiro ID string. Instances
 * with values come from the with factory.
 */
package br.com.obsano.b2b.application.usuario.retrieve.login.trocaparceiro;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public class TrocaParceiroCommand {

    private PortalUsuarioID usuarioID;
    private String parceiroID;

    /**
     * The public no-argument constructor leaves both fields null, and this class has no setters.
     */
    public TrocaParceiroCommand() { }

    private TrocaParceiroCommand(PortalUsuarioID usuarioID, String parceiroID) {
        this.usuarioID = usuarioID;
        this.parceiroID = parceiroID;
    }

    public static TrocaParceiroCommand with(PortalUsuarioID usuarioID, String parceiroID) {
        return new TrocaParceiroCommand(usuarioID, parceiroID);
    }

    public PortalUsuarioID getUsuarioID() {
        return usuarioID;
    }

    public String getParceiroID() {
        return parceiroID;
    }
}
