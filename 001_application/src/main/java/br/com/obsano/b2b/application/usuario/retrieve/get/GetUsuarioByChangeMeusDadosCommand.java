/*
 * Fixed carrier of a user id with an old and a new password. The constructor is private, so
 * instances come only from the static with factories.
 */
package br.com.obsano.b2b.application.usuario.retrieve.get;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public class GetUsuarioByChangeMeusDadosCommand {
    private PortalUsuarioID usuarioID;
    private String oldPassword;
    private String newPassword;

    private GetUsuarioByChangeMeusDadosCommand(PortalUsuarioID usuarioID, String oldPassword, String newPassword) {
        this.usuarioID = usuarioID;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    /**
     * The two-argument form passes null as oldPassword to the three-argument form, so
     * getOldPassword later returns null for commands built this way.
     */
    public static GetUsuarioByChangeMeusDadosCommand with(PortalUsuarioID usuarioID, String newPassword) {
        return with(usuarioID, null, newPassword);
    }

    public static GetUsuarioByChangeMeusDadosCommand with(PortalUsuarioID usuarioID, String oldPassword, String newPassword) {
        return new GetUsuarioByChangeMeusDadosCommand(usuarioID, oldPassword, newPassword);
    }

    public PortalUsuarioID getUsuarioID() {
        return usuarioID;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
