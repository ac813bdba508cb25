/*
 * Logs a portal user in from the command's portal ID, usuario, senha, parceiro and contato. The
 * gateway finds the user, and then the code either reports the user's SA status or generates
 * tokens. The gateway does both the lookup and the token generation.
 */
package br.com.obsano.b2b.application.usuario.retrieve.login;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.usuario.UsuarioToken;

public class DefaultUsuarioLoginUseCase extends UsuarioLoginUseCase {

    private final PortalUsuarioGateway gateway;

    public DefaultUsuarioLoginUseCase(PortalUsuarioGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public UsuarioLoginOutput execute(UsuarioLoginCommand usuarioLoginCommand) {
        final PortalID portalId = usuarioLoginCommand.getPortalID();
        final String usuario = usuarioLoginCommand.getUsuario();
        final String senha = usuarioLoginCommand.getSenha();

        final String parceiro = usuarioLoginCommand.getParceiro();
        final String contato = usuarioLoginCommand.getContato();
        // The result is dereferenced right away, so this path depends on the gateway never
        // returning null for an unmatched login.
        final PortalUsuario usuarioEncontrado = gateway.findByPortalIDUsuarioAndSenhaAndParceiroAndContato(portalId, usuario, senha, parceiro, contato);

        // When isOrigemSA is true, the method stops here: the output carries only getStatusSA, and
        // the gateway is never asked for a token.
        if (usuarioEncontrado.isOrigemSA()) {
            UsuarioLoginOutput output = UsuarioLoginOutput.from(usuarioEncontrado.getStatusSA());
            return output;
        }

        final UsuarioToken usuarioToken = gateway.generateTokenByUsuario(usuarioEncontrado);
        return UsuarioLoginOutput.from(usuarioToken);
    }

}
