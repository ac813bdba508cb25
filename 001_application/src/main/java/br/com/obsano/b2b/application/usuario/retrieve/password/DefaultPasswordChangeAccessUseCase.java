/*
 * Changes a user's password from just the user id and a new password, without checking the old
 * one. It reports success with a message, or throws NoStackTraceException when the gateway returns
 * no user.
 */
package br.com.obsano.b2b.application.usuario.retrieve.password;

import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByChangeMeusDadosCommand;
import br.com.obsano.b2b.domain.exceptions.NoStackTraceException;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;

public class DefaultPasswordChangeAccessUseCase extends PasswordChangeAccessUseCase {

    private final PortalUsuarioGateway gateway;

    public DefaultPasswordChangeAccessUseCase(PortalUsuarioGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ResponseOutput execute(GetUsuarioByChangeMeusDadosCommand anIn) {
        // Only the id and the new password reach the gateway; any non-null user it returns counts
        // as success.
        PortalUsuario usuario = gateway.updatePassword(anIn.getUsuarioID(), anIn.getNewPassword());

        ResponseOutput response = null;

        // A null result always ends in the exception, so callers never get a null response.
        if(usuario != null) {
            response = new ResponseOutput("Senha alterada com sucesso!");
        } else {
            throw new NoStackTraceException("Não foi possível alterar senha!");
        }

        return response;
    }
}
