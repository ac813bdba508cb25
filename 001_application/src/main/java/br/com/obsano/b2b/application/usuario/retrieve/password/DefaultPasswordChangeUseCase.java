/*
 * Starts password recovery for a user id. The gateway records the change request and returns a
 * UsuarioRequiredPassword, and a recovery email is then sent for it. A missing record or a failed
 * send is reported as TempoExpiradoAlterarSenhaException, each with its own message.
 */
package br.com.obsano.b2b.application.usuario.retrieve.password;

import br.com.obsano.b2b.domain.exceptions.TempoExpiradoAlterarSenhaException;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.UsuarioRequiredPassword;

public class DefaultPasswordChangeUseCase extends PasswordChangeUseCase {

    private final PortalUsuarioGateway gateway;

    public DefaultPasswordChangeUseCase(PortalUsuarioGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ResponseOutput execute(PortalUsuarioID anIn) {
        ResponseOutput response = new ResponseOutput("Solicitação de senha requerida com sucesso!");
        UsuarioRequiredPassword usuario = gateway.saveRequiredPasswordChange(anIn);
        // The send is tried before the null check, so it also runs with a null record. When the
        // record is null, the not-found message wins whatever the send returned.
        boolean itSent = prepareEmailRecoverySend(usuario);

        if(usuario == null) {
            throw new TempoExpiradoAlterarSenhaException("Email não localizado!");
        } else if(!itSent){
            throw new TempoExpiradoAlterarSenhaException("Não foi possível encaminhar email de recuperação de senha!");
        }

        return response;
    }

    /**
     * Any Exception from the gateway send becomes false, so a send failure surfaces only as the
     * second error message, with no cause attached.
     */
    private boolean prepareEmailRecoverySend(UsuarioRequiredPassword usuario){
        try{
            gateway.sendEmailRecoveryPassword(usuario);
            return true;
        }catch (Exception e){
            return false;
        }
    }
}
