/*
 * A menu entry aggregate that holds display text, icon, active flag, type, launcher type, parent
 * entry, order and an optional carousel link. newItemMenu builds an entry that has no ID yet,
 * while with rebuilds one around a known ID. The carousel link is the only field that can change
 * after construction, through setCarrosselID; every other field stays fixed.
 */
package br.com.obsano.b2b.domain.portal.itemmenu;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.carrossel.CarrosselID;
import br.com.obsano.b2b.domain.portal.itemmenu.types.ItemMenuLancadorType;
import br.com.obsano.b2b.domain.portal.itemmenu.types.ItemMenuType;
import br.com.obsano.b2b.domain.portal.types.IconeType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class ItemMenu extends AggregateRoot<ItemMenuID> {
    private String titulo;
    private String subtitulo;
    private IconeType icone;
    private boolean ativo;
    private ItemMenuType tipo;
    private ItemMenuLancadorType tipoLancador;
    /**
     * Points to another entry, which lets entries nest; the constructor accepts null here.
     */
    private ItemMenuID menuPaiID;
    /**
     * Boxed, so an order may be null; unboxing a null ordem, for example when sorting by it,
     * throws NullPointerException.
     */
    private Integer ordem;
    private CarrosselID carrosselID;

    /**
     * Stores every argument without checks, so any null is kept as given.
     */
    private ItemMenu(ItemMenuID itemMenuID,
                     String titulo,
                     String subtitulo,
                     IconeType icone,
                     boolean ativo,
                     ItemMenuType tipo,
                     ItemMenuLancadorType tipoLancador,
                     ItemMenuID menuPaiID,
                     Integer ordem,
                     CarrosselID carrosselID) {
        super(itemMenuID);
        this.titulo = titulo;
        this.subtitulo = subtitulo;
        this.icone = icone;
        this.ativo = ativo;
        this.tipo = tipo;
        this.tipoLancador = tipoLancador;
        this.menuPaiID = menuPaiID;
        this.ordem = ordem;
        this.carrosselID = carrosselID;
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public static ItemMenu newItemMenu(String titulo,
                                       String subtitulo,
                                       IconeType icone,
                                       boolean ativo,
                                       ItemMenuType tipo,
                                       ItemMenuLancadorType tipoLancador,
                                       ItemMenuID menuPaiID,
                                       Integer ordem,
                                       CarrosselID carrosselID) {
        // Passes a null ID to the base class, so the new entry has a null ID.
        return new ItemMenu(null, titulo, subtitulo, icone, ativo, tipo, tipoLancador, menuPaiID, ordem, carrosselID);
    }


    /**
     * Builds an entry around a known ID; apart from keeping that ID it matches newItemMenu.
     */
    public static ItemMenu with(final ItemMenuID id,
                                final String titulo,
                                final String subtitulo,
                                final IconeType icone,
                                final boolean ativo,
                                final ItemMenuType tipo,
                                final ItemMenuLancadorType tipoLancador,
                                final ItemMenuID menuPaiID,
                                final Integer ordem,
                                final CarrosselID carrosselID) {
        return new ItemMenu(id, titulo, subtitulo, icone, ativo, tipo, tipoLancador, menuPaiID, ordem, carrosselID);
    }

    public String getTitulo() {
        return titulo;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public IconeType getIcone() {
        return icone;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public ItemMenuType getTipo() {
        return tipo;
    }

    public ItemMenuLancadorType getTipoLancador() {
        return tipoLancador;
    }

    public ItemMenuID getMenuPaiID() {
        return menuPaiID;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public CarrosselID getCarrosselID() {
        return carrosselID;
    }

    /**
     * Replaces the carousel link; passing null clears it.
     */
    public void setCarrosselID(CarrosselID carrosselID) {
        this.carrosselID = carrosselID;
    }
}
