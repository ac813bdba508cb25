/*
 * Composite primary key of widget rows, made of portal code, new-order code, profile and widget
 * code, mapped to CODCGP, CODNPD, PERFIL and CODWDG in PkField order. Callers build it through
 * with, from raw key values, or from, which converts a domain NovoPedidoWidgetID. toIdentifier
 * converts it back. The numeric parts are BigDecimal here and strings on the domain side, so each
 * conversion goes through BigDecimal's string constructor or toString.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

@Getter
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@NoArgsConstructor
public class NovoPedidoWidgetSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODNPD", description = "Cód. Novo Pedido", dataType = DataType.INTEIRO, order = 2)
    private BigDecimal codNovoPedido;

    @PkField(order = 3)
    @Field(name = "PERFIL", description = "Perfil", dataType = DataType.TEXTO, order = 3,
            options = {
                    @FieldOption(value = "P", description = "Parceiro"),
                    @FieldOption(value = "V", description = "Vendedor")
            })
    private PerfilSkwType perfil;

    @PkField(order = 4)
    @Field(name = "CODWDG", description = "Cód. Widget", dataType = DataType.INTEIRO, order = 4)
    private BigDecimal codWidget;

    /**
     * Builds a key straight from column values, as getArgumentosWidget-style code reads them.
     */
    public static NovoPedidoWidgetSkwID with(final BigDecimal codPortal,
                                             final BigDecimal codNovoPedido,
                                             final PerfilSkwType perfil,
                                             final BigDecimal codWidget) {
        return new NovoPedidoWidgetSkwID(codPortal, codNovoPedido, perfil, codWidget);
    }

    /**
     * The first three key parts come from NovoPedidoSkwID.from. The widget id string is parsed by
     * new BigDecimal, so "12" becomes 12, and a non-numeric string throws NumberFormatException.
     */
    public static NovoPedidoWidgetSkwID from (final NovoPedidoWidgetID novoPedidoWidgetID) {
        final NovoPedidoSkwID novoPedidoSkwID = NovoPedidoSkwID.from(novoPedidoWidgetID.getNovoPedidoID());
        return new NovoPedidoWidgetSkwID(
                novoPedidoSkwID.getCodPortal(),
                novoPedidoSkwID.getCodNovoPedido(),
                novoPedidoSkwID.getPerfil(),
                new BigDecimal(novoPedidoWidgetID.getWidgetId())
        );
    }

    /**
     * Numbers go back through BigDecimal.toString, so codWidget 12 gives "12" but a value read
     * with scale, such as 12.0, gives "12.0". The profile is mapped back to its domain type with
     * perfil.getType().
     */
    public NovoPedidoWidgetID toIdentifier () {
        final PortalID portalID = PortalID.from(this.codPortal.toString());
        final NovoPedidoID novoPedidoID = NovoPedidoID.from(portalID, this.codNovoPedido.toString(), perfil.getType());
        return NovoPedidoWidgetID.with(novoPedidoID, this.codWidget.toString());
    }

}
