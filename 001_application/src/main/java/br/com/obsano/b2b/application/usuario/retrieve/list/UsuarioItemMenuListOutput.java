/*
 * Wraps a user's menu items as a set for output.
 */
package br.com.obsano.b2b.application.usuario.retrieve.list;

import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenu;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UsuarioItemMenuListOutput {

    private Set<ItemMenu> itensMenu;

    private UsuarioItemMenuListOutput(Set<ItemMenu> itensMenu) {
        this.itensMenu = itensMenu;
    }

    public static UsuarioItemMenuListOutput from(final List<ItemMenu> itensMenu) {
        // Copying into a HashSet drops items that are equal under ItemMenu.equals and keeps no
        // iteration order; a null list makes the constructor throw.
        return new UsuarioItemMenuListOutput(new HashSet<>(itensMenu));
    }

    public Set<ItemMenu> getItensMenu() {
        return itensMenu;
    }
}
