/*
 * Holds the four-part primary key of an order row: portal code, new-order code, profile and note
 * number. Each part is also declared as a read-only column, in key order 1 to 4. from(PedidoID)
 * takes the first three parts from NovoPedidoSkwID and adds the note number, and toIdentifier()
 * rebuilds the domain PedidoID from the stored values.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.PedidoID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.PkField;

import java.math.BigDecimal;

import static io.codetec.persistence.type.DataType.INTEIRO;
import static io.codetec.persistence.type.DataType.TEXTO;

public class PedidoSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = INTEIRO, order = 1, properties = {@FieldProperty(name = "readOnly", value = "S")})
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODNPD", description = "Cód. Novo pedido", dataType = INTEIRO, order = 2, properties = {@FieldProperty(name = "readOnly", value = "S")})
    private BigDecimal codNovoPedido;

    /**
     * Limited to the options P and V. The field holds a PerfilSkwType, whose getType() supplies
     * the domain profile in toIdentifier.
     */
    @PkField(order = 3)
    @Field(name = "PERFIL", description = "Perfil", dataType = TEXTO, order = 3, options = {
            @FieldOption(value = "P", description = "Parceiro"),
            @FieldOption(value = "V", description = "Vendedor")}, properties = {@FieldProperty(name = "readOnly", value = "S")})
    private PerfilSkwType perfil;

    /**
     * The only key column that also carries requerido = S.
     */
    @PkField(order = 4)
    @Field(name = "NUNOTA", description = "Número único", dataType = INTEIRO, order = 4, properties = {
            @FieldProperty(name = "requerido", value = "S"),
            @FieldProperty(name = "readOnly", value = "S"),
    })
    private BigDecimal nuNota;

    public PedidoSkwID() {
    }

    private PedidoSkwID(BigDecimal codPortal, BigDecimal codNovoPedido, PerfilSkwType perfil, BigDecimal nuNota) {
        this.codPortal = codPortal;
        this.codNovoPedido = codNovoPedido;
        this.perfil = perfil;
        this.nuNota = nuNota;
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

    public static PedidoSkwID with(BigDecimal codPortal, BigDecimal codNovoPedido, PerfilSkwType perfil, BigDecimal nuNota) {
        return new PedidoSkwID(codPortal, codNovoPedido, perfil, nuNota);
    }

    /**
     * The order's own ID must be a numeric string. "1045" becomes 1045, while null or non-numeric
     * text makes the BigDecimal constructor throw.
     */
    public static PedidoSkwID from(PedidoID pedidoID) {
        var novoPedidoSkwID = NovoPedidoSkwID.from(pedidoID.getNovoPedidoID());
        return new PedidoSkwID(novoPedidoSkwID.getCodPortal(),
                novoPedidoSkwID.getCodNovoPedido(),
                novoPedidoSkwID.getPerfil(), new BigDecimal(pedidoID.getId()));
    }

    /**
     * Works through strings: a codPortal of 7 becomes PortalID "7" before NovoPedidoID is rebuilt
     * with the profile's domain type. Any null key part throws NullPointerException, so all four
     * must be set.
     */
    public PedidoID toIdentifier() {
        PortalID portalID = PortalID.from(codPortal.toString());
        NovoPedidoID novoPedidoID = NovoPedidoID.from(portalID, codNovoPedido.toString(), perfil.getType());
        return PedidoID.with(novoPedidoID, nuNota.toString());
    }
}
