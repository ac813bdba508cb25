/*
 * Immutable request holding the portal identifier and the form key used to look up a public form.
 * It is built only via with, which stores both values as given without checking them.
 */
package br.com.obsano.b2b.application.formulario.publico.retrive.get;

import br.com.obsano.b2b.domain.portal.PortalID;

public class GetFomularioPublicoCommand {
    private PortalID portalID;
    private String chave;

    private GetFomularioPublicoCommand(PortalID portalID, String chave) {
        this.portalID = portalID;
        this.chave = chave;
    }

    public static GetFomularioPublicoCommand with(PortalID portalID, String chave) {
        return new GetFomularioPublicoCommand(portalID, chave);
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public String getChave() {
        return chave;
    }
}
