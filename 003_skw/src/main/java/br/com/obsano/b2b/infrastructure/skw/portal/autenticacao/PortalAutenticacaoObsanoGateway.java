/*
 * Finds the portal user behind a token. The token is decoded into portal, user and profile parts.
 * These are rebuilt as a domain PortalUsuarioID, and the lookup is passed to the user gateway.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.autenticacao;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.authenticacao.PortalAutenticacaoGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;

public class PortalAutenticacaoObsanoGateway implements PortalAutenticacaoGateway {
    private final PortalUsuarioGateway gateway;

    public PortalAutenticacaoObsanoGateway(
            final PortalUsuarioGateway gateway
    ) {
        this.gateway = gateway;
    }

    @Override
    public PortalUsuario getUsuario(String token) {

        PortalAuthenticacao portalAuth = PortalAuthenticacao.fromToken(token);

        // The numeric portal and user codes are turned into strings because the domain ID
        // factories take string values.
        PortalUsuarioID usuarioID = PortalUsuarioID.from(
                PortalID.from(
                        portalAuth.getPortalID().getCodPortal().toString()
                ),
                portalAuth.getUsuarioID().getCodUsuario().toString(),
                PerfilType.valueOf(
                        portalAuth.getPerfil().getType().name()
                )
        );

        return this.gateway.findById(
                usuarioID
        );
    }
}
