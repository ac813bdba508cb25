/*
 * Carries the portal id, profile and user id that DefaultListaNovoPedidoByIdUseCase forwards to
 * the gateway's findAll. It is built only through the static with factory, and its fields have no
 * setters.
 */
package br.com.obsano.b2b.application.novopedido.retrive.get;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.types.PerfilType;

public class GetListaNovoPedidoCommand {

    private PortalID portalID;

    private PerfilType perfil;

    private PortalUsuarioID usuarioID;

    private GetListaNovoPedidoCommand(PortalID portalID, PerfilType perfil, PortalUsuarioID usuarioID) {
        this.portalID = portalID;
        this.perfil = perfil;
        this.usuarioID = usuarioID;
    }

    /**
     * Values are stored as given, with no null checks, so a missing portal, profile or user
     * reaches the gateway unchanged.
     */
    public static GetListaNovoPedidoCommand with(PortalID portalID, PerfilType perfil, PortalUsuarioID usuarioID) {
        return new GetListaNovoPedidoCommand(portalID, perfil, usuarioID);
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public PerfilType getPerfil() {
        return perfil;
    }

    public PortalUsuarioID getUsuarioID() {
        return usuarioID;
    }
}
