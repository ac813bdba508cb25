/*
 * Composite primary key of item-menu rows: CODCGP, CODITM and PERFIL, in PkField order 1 to 3.
 * from converts a domain ItemMenuID by turning its portal value and id text into BigDecimal and
 * mapping the profile. toIdentifier goes back by rendering both numbers with toString, so numbers
 * survive a round trip but not their exact text. For example, id text "007" returns as "7".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.itemmenu;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenuID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class ItemMenuSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(
            name = "CODCGP",
            description = "Cód. Portal",
            dataType = DataType.INTEIRO,
            order = 3
    )
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(
            name = "CODITM",
            description = "Cód. Item",
            dataType = DataType.INTEIRO,
            order = 1
    )
    private BigDecimal codItemMenu;

    /**
     * 'P' is Parceiro and 'V' is Vendedor. toIdentifier calls getPerfil().getType(), so the key
     * needs a profile before conversion.
     */
    @PkField(order = 3)
    @Field(
            name = "PERFIL",
            description = "Perfil",
            dataType = DataType.TEXTO,
            order = 2,
            options = {
                    @FieldOption(value = "P", description = "Parceiro", order = 1),
                    @FieldOption(value = "V", description = "Vendedor", order = 2)
            }
    )
    private PerfilSkwType perfil;

    /**
     * Leaves all key parts null; toIdentifier needs codPortal, codItemMenu and perfil to be set.
     */
    public ItemMenuSkwID() {
    }

    private ItemMenuSkwID(final BigDecimal codPortal,
                          final BigDecimal codItemMenu,
                          final PerfilSkwType perfil) {

        this.codPortal = codPortal;
        this.codItemMenu = codItemMenu;
        this.perfil = perfil;
    }

    public static ItemMenuSkwID with(final BigDecimal codPortal,
                                     final BigDecimal codItemMenu,
                                     final PerfilSkwType perfil) {

        return new ItemMenuSkwID(codPortal, codItemMenu, perfil);
    }

    public static ItemMenuSkwID from(final ItemMenuID itemMenuID) {

        final PortalID portalID = itemMenuID.getPortalID();
        // The item id is text in the domain, and new BigDecimal rejects non-numeric text with
        // NumberFormatException.
        final String id = itemMenuID.getId();

        return with(
                new BigDecimal(portalID.getValue()),
                new BigDecimal(id),
                PerfilSkwType.of(itemMenuID.getPerfil())
        );
    }

    public ItemMenuID toIdentifier() {

        // The portal is rebuilt from the number's toString form, so leading zeros from the
        // original text are not kept.
        final PortalID portalID = PortalID.from(codPortal.toString());

        return ItemMenuID.from(
                portalID,
                codItemMenu.toString(),
                getPerfil().getType()
        );
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodItemMenu() {
        return codItemMenu;
    }

    public PerfilSkwType getPerfil() {
        return perfil;
    }
}
