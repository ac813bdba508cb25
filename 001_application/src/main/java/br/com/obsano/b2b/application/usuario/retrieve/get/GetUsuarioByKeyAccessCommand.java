/*
 * Fixed holder of a portal id, an access key and a password, built only through the with
 * factories.
 */
package br.com.obsano.b2b.application.usuario.retrieve.get;

import br.com.obsano.b2b.domain.portal.PortalID;

public class GetUsuarioByKeyAccessCommand {
    private PortalID portalID;
    private String keyAccess;
    /**
     * DefaultGetUsuarioByKeyAccessUseCase does not read this field; it uses only the portal id and
     * the key.
     */
    private String password;

    private GetUsuarioByKeyAccessCommand(PortalID portalID, String keyAccess, String password) {
        this.portalID = portalID;
        this.keyAccess = keyAccess;
        this.password = password;
    }

    /**
     * The two-argument form stores a null password.
     */
    public static GetUsuarioByKeyAccessCommand with(PortalID portalID, String keyAccess) {
        return new GetUsuarioByKeyAccessCommand(portalID, keyAccess, null);
    }

    public static GetUsuarioByKeyAccessCommand with(PortalID portalID, String keyAccess, String password) {
        return new GetUsuarioByKeyAccessCommand(portalID, keyAccess, password);
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public String getKeyAccess() {
        return keyAccess;
    }

    public String getPassword() {
        return password;
    }
}
