/*
 * Lists the menu items for one profile within a portal. The command's portal id and profile type
 * go to the gateway, and the returned set is wrapped together with that profile type.
 */
package br.com.obsano.b2b.application.itemmenu.retrieve.list;

import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenu;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenuGateway;

import java.util.Set;

public class DefaultListItemMenuByPerfilUseCase extends ListItemMenuByPerfilUseCase {

    private final ItemMenuGateway gateway;

    public DefaultListItemMenuByPerfilUseCase(final ItemMenuGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ItemMenuListOutput execute(final ListItemMenuCommand aListItemMenuCommand) {
        final var portalID = aListItemMenuCommand.getPortalID();
        final var perfilType = aListItemMenuCommand.getPerfilType();
        // The gateway's set is passed on exactly as returned, with no filtering, sorting or null
        // check, so an empty or null set reaches the output unchanged.
        final Set<ItemMenu> itensMenu =  this.gateway.listItemMenuByPerfil(portalID, perfilType);
        return ItemMenuListOutput.from(perfilType, itensMenu);
    }

}
