/*
 * Saves a new password reached through a recovery access key. It repeats the same lookup and
 * expiry check as the key validation step, then writes the password through the gateway.
 */
package br.com.obsano.b2b.application.usuario.retrieve.password;

import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByKeyAccessCommand;
import br.com.obsano.b2b.domain.exceptions.TempoExpiradoAlterarSenhaException;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;

import java.sql.Timestamp;

public class DefaultPasswordChangeSaveUseCase extends PasswordChangeSaveUseCase {

    private final PortalUsuarioGateway gateway;

    public DefaultPasswordChangeSaveUseCase(PortalUsuarioGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ResponseOutput execute(GetUsuarioByKeyAccessCommand anIn) {
        ResponseOutput response = new ResponseOutput("Senha alterada com sucesso!");
        PortalUsuario usuario = gateway.findByAccessKey(anIn.getPortalID(), anIn.getKeyAccess());

        Timestamp now = new Timestamp(System.currentTimeMillis());
        // Because the check runs again here, a key that passed the earlier validation but has
        // expired since is refused before anything is written.
        if(usuario == null || (now.compareTo(usuario.getDtExpAltSenha()) > 0) )
            throw new TempoExpiradoAlterarSenhaException("Tempo para recuperação de senha expirou!");

        // Reached only when the user exists and the key has not expired; the password is stored
        // against the user's id, not against the key.
        gateway.savePassword(usuario.getId(), anIn.getPassword());
        return response;
    }
}
