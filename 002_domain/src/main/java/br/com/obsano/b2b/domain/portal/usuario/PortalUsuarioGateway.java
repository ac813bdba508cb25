/*
 * Declares the lookup, persistence and account operations for portal users, keyed by
 * PortalUsuarioID or by a PortalID plus a login value. Password recovery chains two calls:
 * saveRequiredPasswordChange returns a UsuarioRequiredPassword, which is exactly the input
 * sendEmailRecoveryPassword expects. Both token methods return a UsuarioToken pair.
 */
package br.com.obsano.b2b.domain.portal.usuario;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenu;

import java.util.List;

public interface PortalUsuarioGateway {

    PortalUsuario findById(final PortalUsuarioID usuarioID);

    /**
     * Five arguments, four of them Strings, matched by position only.
     */
    PortalUsuario findByPortalIDUsuarioAndSenhaAndParceiroAndContato(PortalID portalID, String usuario,
                                                                     String senha, String parceiro, String contato);

    UsuarioToken generateTokenByUsuario(PortalUsuario usuario);

    List<ItemMenu> listItensMenuByUsuarioID(PortalUsuarioID usuarioID);

    PortalUsuario findByEmail(PortalID portalID, String email);

    UsuarioRequiredPassword saveRequiredPasswordChange(PortalUsuarioID usuarioID);

    PortalUsuario savePassword(PortalUsuarioID usuarioID, String password);

    PortalUsuario updatePassword(PortalUsuarioID usuarioID, String newPassword);

    /**
     * oldPassword comes before newPassword, and both are Strings, so swapping them still compiles.
     */
    PortalUsuario updatePassword(PortalUsuarioID usuarioID, String oldPassword, String newPassword);

    PortalUsuario findByAccessKey(PortalID portalID, String accessKey);

    void sendEmailRecoveryPassword(UsuarioRequiredPassword usuarioRequiredPassword);

    /**
     * Takes and returns the notification flag as a String, unlike the boolean held by
     * PortalUsuario.
     */
    String updateRecebeNotificacao(PortalUsuarioID usuarioID, String recebeNotificacao);

    PortalUsuario findByIdSensitiveInfo(PortalUsuarioID usuarioID);

    PortalUsuario updateConfigUser(PortalUsuario usuario);

    PortalUsuario updateConfigImageUser(PortalUsuarioID usuarioID, String image);

    UsuarioToken generateTokenTrocaParceiro(PortalUsuarioID usuarioID, String codParc);
}
