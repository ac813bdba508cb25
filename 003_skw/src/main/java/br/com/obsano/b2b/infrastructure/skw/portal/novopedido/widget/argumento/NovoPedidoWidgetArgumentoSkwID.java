/*
 * Five-column composite key of table ZDBWDA: portal, order, profile, widget and argument key, in
 * that primary-key order. from flattens a domain argument ID into these columns by reusing the
 * widget key's four columns and adding the argument key. toIdentifier goes the other way and
 * rebuilds the nested domain IDs from the portal outward. Getters expose each column unchanged.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.argumento;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.argumento.NovoPedidoWidgetArgumentoID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.NovoPedidoWidgetSkwID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class NovoPedidoWidgetArgumentoSkwID extends SkwIdentifier {

    /**
     * PkField order and Field order both run from 1 to 5 across the five columns, with the portal
     * code first.
     */
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODNPD", description = "Cód. Novo Pedido", dataType = DataType.INTEIRO, order = 2)
    private BigDecimal codNovoPedido;

    /**
     * Stored as text, with P and V as the only declared options.
     */
    @PkField(order = 3)
    @Field(name = "PERFIL", description = "Perfil", dataType = DataType.TEXTO, order = 3, options = {
        @FieldOption(value = "P", description = "Parceiro"),
        @FieldOption(value = "V", description = "Vendedor")
    })
    private PerfilSkwType perfil;

    @PkField(order = 4)
    @Field(name = "CODWDG", description = "Cód. Widget", dataType = DataType.INTEIRO, order = 4)
    private BigDecimal codWidget;

    /**
     * Last key column: the argument's own key within its widget, stored as text.
     */
    @PkField(order = 5)
    @Field(name = "CHAVE", description = "Argumento", dataType = DataType.TEXTO, order = 5)
    private String chave;

    public NovoPedidoWidgetArgumentoSkwID() {
    }

    /**
     * Stores the arguments as given, with no checks. A null value is accepted here and only fails
     * later, in toIdentifier.
     */
    private NovoPedidoWidgetArgumentoSkwID(final BigDecimal codPortal,
                                           final BigDecimal codNovoPedido,
                                           final PerfilSkwType perfil,
                                           final BigDecimal codWidget,
                                           final String chave) {
        this.codPortal = codPortal;
        this.codNovoPedido = codNovoPedido;
        this.perfil = perfil;
        this.codWidget = codWidget;
        this.chave = chave;
    }

    public static NovoPedidoWidgetArgumentoSkwID with(final BigDecimal codPortal,
                                                      final BigDecimal codNovoPedido,
                                                      final PerfilSkwType perfil,
                                                      final BigDecimal codWidget,
                                                      final String chave) {
        return new NovoPedidoWidgetArgumentoSkwID(codPortal, codNovoPedido, perfil, codWidget, chave);
    }

    /**
     * Delegates the first four columns to NovoPedidoWidgetSkwID.from, so portal, order, profile
     * and widget are mapped exactly as they are for the widget's own key. Only chave is taken
     * directly from the argument ID.
     */
    public static NovoPedidoWidgetArgumentoSkwID from(final NovoPedidoWidgetArgumentoID widgetArgumentoID) {
        final var widgetSkwID = NovoPedidoWidgetSkwID.from(widgetArgumentoID.getWidgetID());
        return new NovoPedidoWidgetArgumentoSkwID(
            widgetSkwID.getCodPortal(),
            widgetSkwID.getCodNovoPedido(),
            widgetSkwID.getPerfil(),
            widgetSkwID.getCodWidget(),
            widgetArgumentoID.getChave());
    }

    /**
     * Builds from the inside out: the portal, then the order under the portal with the profile
     * type, then the widget under the order, then the argument with chave. Each BigDecimal becomes
     * text through toString, so its scale shows: a stored 10 gives "10", but 10.0 gives "10.0". A
     * null codPortal, codNovoPedido, perfil or codWidget throws NullPointerException here.
     */
    public NovoPedidoWidgetArgumentoID toIdentifier() {
        final var portalID = PortalID.from(codPortal.toString());
        final var novoPedidoID = NovoPedidoID.from(portalID, codNovoPedido.toString(), perfil.getType());
        final var widgetID = NovoPedidoWidgetID.with(novoPedidoID, codWidget.toString());
        return NovoPedidoWidgetArgumentoID.with(widgetID, chave);
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodNovoPedido() {
        return codNovoPedido;
    }

    public PerfilSkwType getPerfil() {
        return perfil;
    }

    public BigDecimal getCodWidget() {
        return codWidget;
    }

    public String getChave() {
        return chave;
    }
}
