/*
 * Pairs a profile type with the set of menu items listed for it. from stores the given set
 * reference, and getItensMenu returns that same reference, so later changes to the set show
 * through the output. Items stay as domain ItemMenu objects.
 */
package br.com.obsano.b2b.application.itemmenu.retrieve.list;

import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenu;
import br.com.obsano.b2b.domain.types.PerfilType;

import java.util.Set;

public class ItemMenuListOutput {

    private PerfilType perfil;
    private Set<ItemMenu> itensMenu;

    private ItemMenuListOutput(PerfilType perfil, Set<ItemMenu> itensMenu){
        this.perfil = perfil;
        this.itensMenu = itensMenu;
    }

    public static ItemMenuListOutput from(final PerfilType perfil, Set<ItemMenu> itensMenu) {
        return new ItemMenuListOutput(perfil, itensMenu);
    }

    public PerfilType getPerfil() {
        return perfil;
    }

    public Set<ItemMenu> getItensMenu() {
        return itensMenu;
    }

}
