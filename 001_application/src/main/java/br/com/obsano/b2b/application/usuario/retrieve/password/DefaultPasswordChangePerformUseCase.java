/*
 * Checks a password recovery access key before the user is asked for a new password. It looks the
 * user up by portal id and key, rejects a missing or expired request, and writes nothing.
 */
package br.com.obsano.b2b.application.usuario.retrieve.password;

import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByKeyAccessCommand;
import br.com.obsano.b2b.domain.exceptions.TempoExpiradoAlterarSenhaException;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;

import java.sql.Timestamp;

public class DefaultPasswordChangePerformUseCase extends PasswordChangePerformUseCase {

    private final PortalUsuarioGateway gateway;

    public DefaultPasswordChangePerformUseCase(PortalUsuarioGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ResponseOutput execute(GetUsuarioByKeyAccessCommand anIn) {
        // The response is built first but is returned only if the check below passes.
        ResponseOutput response = new ResponseOutput("Acesso válido! Informe a nova senha.");
        PortalUsuario usuario = gateway.findByAccessKey(anIn.getPortalID(), anIn.getKeyAccess());

        Timestamp now = new Timestamp(System.currentTimeMillis());
        // A missing user and an expired key raise the same exception. For example, with an expiry
        // of 10:00, a call at 10:01 compares above zero and throws, while a call exactly at 10:00
        // compares to zero and is accepted.
        if(usuario == null || (now.compareTo(usuario.getDtExpAltSenha()) > 0) )
            throw new TempoExpiradoAlterarSenhaException("Tempo para recuperação de senha expirou!");

        return response;
    }
}
