/*
 * Changes a user's password only after the old password is supplied. The gateway call is the one
 * real step, and its result becomes either a success message or a NoStackTraceException.
 */
package br.com.obsano.b2b.application.usuario.retrieve.password;

import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByChangeMeusDadosCommand;
import br.com.obsano.b2b.domain.exceptions.NoStackTraceException;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;

public class DefaultPasswordChangeMeusDadosUseCase extends PasswordChangeMeusDadosUseCase {

    private final PortalUsuarioGateway gateway;

    public DefaultPasswordChangeMeusDadosUseCase(PortalUsuarioGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ResponseOutput execute(GetUsuarioByChangeMeusDadosCommand anIn) {
        // This overload also receives the old password. A null return, whatever its cause inside
        // the gateway, gets the same generic failure message.
        PortalUsuario usuario = gateway.updatePassword(anIn.getUsuarioID(), anIn.getOldPassword(), anIn.getNewPassword());

        ResponseOutput response = null;

        if(usuario != null) {
            response = new ResponseOutput("Senha alterada com sucesso!");
        } else {
            throw new NoStackTraceException("Não foi possível alterar senha!");
        }

        return response;
    }
}
