/*
 * Output view of a menu item holding its id, title and subtitle, built only through from out of an
 * ItemMenu. The id stays as the domain ItemMenuID rather than a string. It is the one field with a
 * public setter, so it can be replaced after construction while title and subtitle cannot.
 */
package br.com.obsano.b2b.application.itemmenu.retrieve.get;

import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenu;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenuID;

public class ItemMenuOutput {

    private ItemMenuID id;

    private String titulo;

    private String subtitulo;

    private ItemMenuOutput(final ItemMenuID id, final String titulo, final String subtitulo) {
        setId(id);
        this.titulo = titulo;
        this.subtitulo = subtitulo;
    }

    public static ItemMenuOutput from(final ItemMenu aItemMenu) {
        return new ItemMenuOutput(
                aItemMenu.getId(),
                aItemMenu.getTitulo(),
                aItemMenu.getSubtitulo()
        );
    }

    public ItemMenuID getId() {
        return id;
    }

    public void setId(ItemMenuID id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

}
