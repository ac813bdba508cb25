/*
 * Fetches the ItemMenu entries tied to a portal user through the gateway and wraps them in an
 * output object.
 */
package br.com.obsano.b2b.application.usuario.retrieve.list;

import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenu;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.List;

public class DefaultListUsuarioItemMenuUseCase extends ListUsuarioItemMenuUseCase {

    private final PortalUsuarioGateway gateway;

    public DefaultListUsuarioItemMenuUseCase(PortalUsuarioGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public UsuarioItemMenuListOutput execute(PortalUsuarioID id) {
        final List<ItemMenu> itensMenu = this.gateway.listItensMenuByUsuarioID(id);
        // The output copies the list into a HashSet, so entries equal under ItemMenu.equals
        // collapse to one and order is lost.
        return UsuarioItemMenuListOutput.from(itensMenu);
    }
}
