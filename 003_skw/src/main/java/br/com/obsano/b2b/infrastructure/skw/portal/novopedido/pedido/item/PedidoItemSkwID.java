/*
 * Holds the five-column composite key of an order item row: portal code, new-order code, profile,
 * NUNOTA and the item code CODITE. It converts both ways with the domain PedidoItemID. from()
 * builds the key from a domain identifier through PedidoSkwID, and toIdentifier rebuilds the
 * domain identifier from the stored numbers. PedidoItemObsanoRepository writes the first four
 * fields on insert, then builds a new instance through with() using the generated CODITE.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.PedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.item.PedidoItemID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoSkwID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class PedidoItemSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODCGP",
            description = "Cód. Portal",
            dataType = DataType.INTEIRO,
            order = 1,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            }
    )
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODNPD",
            description = "Cód. Novo pedido",
            dataType = DataType.INTEIRO,
            order = 2,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            }
    )
    private BigDecimal codNovoPedido;

    /**
     * The column holds the profile type's value, since the repository writes
     * getPerfil().getValue(); the column lists the options "P" and "V".
     */
    @PkField(order = 3)
    @Field(name = "PERFIL",
            description = "Perfil",
            dataType = DataType.TEXTO,
            order = 3,
            options = {
                    @FieldOption(value = "P", description = "Parceiro"),
                    @FieldOption(value = "V", description = "Vendedor")
            },
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            }
    )
    private PerfilSkwType perfil;

    @PkField(order = 4)
    @Field(name = "NUNOTA",
            description = "Número único",
            dataType = DataType.INTEIRO,
            order = 4,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "readOnly", value = "S")
            }
    )
    private BigDecimal nuNota;

    /**
     * Required and part of the key, yet on insert it is filled by the table's automatic sequence
     * rather than by the caller.
     */
    @PkField(order = 5)
    @Field(name = "CODITE",
            description = "Cód. Item",
            dataType = DataType.INTEIRO,
            order = 5,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "readOnly", value = "S")
            }
    )
    private BigDecimal codItem;

    /**
     * Sets no field, so calling toIdentifier on such an instance throws NullPointerException.
     */
    public PedidoItemSkwID() {}

    private PedidoItemSkwID(BigDecimal codPortal,
                            BigDecimal codNovoPedido,
                            PerfilSkwType perfil,
                            BigDecimal nuNota,
                            BigDecimal codItem) {

        this.codPortal = codPortal;
        this.codNovoPedido = codNovoPedido;
        this.perfil = perfil;
        this.nuNota = nuNota;
        this.codItem = codItem;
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

    public BigDecimal getNuNota() {
        return nuNota;
    }

    public BigDecimal getCodItem() {
        return codItem;
    }

    public static PedidoItemSkwID with(BigDecimal codPortal,
                                       BigDecimal codNovoPedido,
                                       PerfilSkwType perfil,
                                       BigDecimal nuNota,
                                       BigDecimal codItem) {

        return new PedidoItemSkwID(codPortal, codNovoPedido, perfil, nuNota, codItem);
    }

    /**
     * The four order-level fields are copied from the PedidoSkwID built from the domain order id.
     * The item id goes through the BigDecimal constructor, so an item id of 7 gives codItem 7.
     */
    public static PedidoItemSkwID from(PedidoItemID pedidoItemID) {
        NovoPedidoSkwID.from(pedidoItemID.getPedidoID().getNovoPedidoID());
        final PedidoSkwID pedidoSkwID = PedidoSkwID.from(pedidoItemID.getPedidoID());
        return new PedidoItemSkwID(pedidoSkwID.getCodPortal(), pedidoSkwID.getCodNovoPedido(), pedidoSkwID.getPerfil(), pedidoSkwID.getNuNota(), new BigDecimal(pedidoItemID.getId()));
    }

    /**
     * Works in the opposite direction to from(): portal first, then the new order with the profile
     * type, then the order by NUNOTA, then the item by CODITE. Each number becomes a string
     * through BigDecimal.toString, so codItem 7 becomes "7". Any null field throws
     * NullPointerException.
     */
    public PedidoItemID toIdentifier() {
        final PortalID portalID = PortalID.from(codPortal.toString());
        final NovoPedidoID novoPedidoID = NovoPedidoID.from(portalID, codNovoPedido.toString(), perfil.getType());
        final PedidoID pedidoID = PedidoID.with(novoPedidoID, nuNota.toString());
        return PedidoItemID.with(pedidoID, codItem.toString());
    }
}
