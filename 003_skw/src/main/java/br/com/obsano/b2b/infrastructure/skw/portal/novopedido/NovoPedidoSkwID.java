/*
 * Holds the three-part primary key of a novo pedido row, with CODCGP, CODNPD and PERFIL as key
 * fields in order 1 to 3 and getters generated by Lombok. from turns a domain NovoPedidoID into
 * this key by parsing its parts into BigDecimal, and toIdentifier turns the key back by printing
 * them, so these two methods map between domain and persistence ids.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import lombok.Getter;

import java.math.BigDecimal;

@Getter
public class NovoPedidoSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(
            name = "CODCGP",
            description = "Cód. Portal",
            order = 1,
            dataType = DataType.INTEIRO
    )
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(
            name = "CODNPD",
            description = "Cód. Novo Pedido",
            order = 2,
            dataType = DataType.INTEIRO
    )
    private BigDecimal codNovoPedido;

    /**
     * Only P and V are listed as options; the column stores the PerfilSkwType as text.
     */
    @PkField(order = 3)
    @Field(
            name = "PERFIL",
            description = "Perfil",
            order = 3,
            dataType = DataType.TEXTO,
            options = {
                    @FieldOption(value = "P", description = "Parceiro"),
                    @FieldOption(value = "V", description = "Vendedor")
            }
    )
    private PerfilSkwType perfil;

    /**
     * Leaves all three key parts null; the private constructor below is reached only through with.
     */
    public NovoPedidoSkwID() {
    }

    private NovoPedidoSkwID(BigDecimal codPortal, BigDecimal codNovoPedido, PerfilSkwType perfil) {
        this.codPortal = codPortal;
        this.codNovoPedido = codNovoPedido;
        this.perfil = perfil;
    }

    public static NovoPedidoSkwID with(BigDecimal codPortal, BigDecimal codNovoPedido, PerfilSkwType perfil) {
        return new NovoPedidoSkwID(codPortal, codNovoPedido, perfil);
    }

    /**
     * new BigDecimal throws NumberFormatException on text that is not a number, such as an id of
     * "A1"; an id of "15" becomes 15.
     */
    public static NovoPedidoSkwID from(NovoPedidoID novoPedidoID) {
        PortalID portalID = novoPedidoID.getPortalID();
        String id = novoPedidoID.getId();

        return with(
                new BigDecimal(portalID.getValue()),
                new BigDecimal(id),
                PerfilSkwType.of(novoPedidoID.getPerfil())
        );
    }

    /**
     * BigDecimal.toString keeps scale, so a value held as 120.0 comes back as "120.0".
     */
    public NovoPedidoID toIdentifier() {
        PortalID portalID = PortalID.from(codPortal.toString());

        // perfil.getType() turns the stored type back into the domain perfil; a null field at this
        // point throws.
        return NovoPedidoID.from(portalID, codNovoPedido.toString(), perfil.getType());
    }

}
