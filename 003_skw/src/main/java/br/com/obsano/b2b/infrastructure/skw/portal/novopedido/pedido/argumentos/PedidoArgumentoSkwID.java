/*
 * Holds the five-column composite key of an order argument row: portal code, new-order code,
 * profile, NUNOTA and the argument key text. Instances are built through with() and read by
 * PedidoArgumentoObsanoRepository, which writes each getter into the matching column.
 * PedidoArgumentoSkwEntity calls toIdentifier to rebuild the domain key. The @PkField orders give
 * the key's column sequence and match the @Field orders.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.argumentos;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.PedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.argumento.PedidoArgumentoID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class PedidoArgumentoSkwID extends SkwIdentifier {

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
     * The column holds the profile type's value rather than the object, since the repository
     * writes getPerfil().getValue(); the column's options list "P" and "V".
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

    /**
     * Among the key fields, only NUNOTA and CHAVE carry the requerido property; the portal,
     * new-order and profile columns are marked readOnly only.
     */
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

    @PkField(order = 5)
    @Field(name = "CHAVE",
            description = "Chave",
            dataType = DataType.TEXTO,
            order = 5,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "readOnly", value = "S")
            }
    )
    private String chave;

    /**
     * Sets no field, so calling toIdentifier on such an instance throws NullPointerException at
     * codPortal.
     */
    public PedidoArgumentoSkwID() {}

    private PedidoArgumentoSkwID(BigDecimal codPortal,
                                 BigDecimal codNovoPedido,
                                 PerfilSkwType perfil,
                                 BigDecimal nuNota,
                                 String chave) {

        this.codPortal = codPortal;
        this.codNovoPedido = codNovoPedido;
        this.perfil = perfil;
        this.nuNota = nuNota;
        this.chave = chave;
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

    public String getChave() {
        return chave;
    }

    public static PedidoArgumentoSkwID with(BigDecimal codPortal,
                                            BigDecimal codNovoPedido,
                                            PerfilSkwType perfil,
                                            BigDecimal nuNota,
                                            String chave) {

        return new PedidoArgumentoSkwID(codPortal, codNovoPedido, perfil, nuNota, chave);
    }

    /**
     * Rebuilds the domain key from the inside out: portal first, then the new order with the
     * profile type, then the order by NUNOTA, then the argument by CHAVE. Numeric columns become
     * strings through BigDecimal.toString, so codPortal 12 gives PortalID "12" and nuNota 3050
     * gives "3050". A null field throws NullPointerException at its toString or getType call.
     */
    public PedidoArgumentoID toIdentifier() {
        final PortalID portalID = PortalID.from(codPortal.toString());
        final NovoPedidoID novoPedidoID = NovoPedidoID.from(portalID, codNovoPedido.toString(), perfil.getType());
        final PedidoID pedidoID = PedidoID.with(novoPedidoID, nuNota.toString());
        return PedidoArgumentoID.with(pedidoID, chave);
    }
}
