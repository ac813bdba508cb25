/*
 * Loads one menu item by id through the gateway and converts it to ItemMenuOutput.
 */
package br.com.obsano.b2b.application.itemmenu.retrieve.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenu;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenuGateway;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenuID;

public class DefaultGetItemMenuByIdUseCase extends GetItemMenuByIdUseCase {

    private final ItemMenuGateway gateway;

    public DefaultGetItemMenuByIdUseCase(final ItemMenuGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ItemMenuOutput execute(final ItemMenuID anId) {
        final var itemMenu = this.gateway.findByID(anId);
        // A non-null item is mapped and returned at once. A null falls through to a
        // NotFoundException carrying ItemMenu and the requested id.
        if(itemMenu != null) return ItemMenuOutput.from(itemMenu);
        throw NotFoundException.with(ItemMenu.class, anId);
    }
}
