/*
 * Updates only a user's photo. It passes the input's id and photo to updateConfigImageUser and
 * returns a fixed confirmation message when the gateway returns a user. Every other field of the
 * input is ignored.
 */
package br.com.obsano.b2b.application.meusdados.retrieve.get;

import br.com.obsano.b2b.application.usuario.retrieve.password.ResponseOutput;
import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;

public class DefaultUpdateImageMeusDadosUseCase extends UpdateImageMeusDadosUseCase {

    private final PortalUsuarioGateway gateway;

    public DefaultUpdateImageMeusDadosUseCase(final PortalUsuarioGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ResponseOutput execute(final PortalUsuario anIn) {
        // anIn is dereferenced before the call, so a null input throws a NullPointerException, not
        // a NotFoundException.
        final PortalUsuario portalUsuario = this.gateway.updateConfigImageUser(anIn.getId(), anIn.getFoto());
        if(portalUsuario != null)
        {
            return new ResponseOutput("Imagem atualizada com sucesso!");
        }
        // A null from the gateway means no user matched the id.
        throw NotFoundException.with(PortalUsuario.class, anIn.getId());
    }
}
