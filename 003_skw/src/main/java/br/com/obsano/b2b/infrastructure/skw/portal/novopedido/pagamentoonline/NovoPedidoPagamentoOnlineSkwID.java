/*
 * Composite key of an online-payment row, made of portal code, order code, profile and payment
 * code as PK fields 1 to 4. from converts the domain identifier into this key and toIdentifier
 * converts it back, so the two must stay mirror images. The gateway and repositories query rows by
 * these same four columns in the same order.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnlineID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class NovoPedidoPagamentoOnlineSkwID extends SkwIdentifier {
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODNPD", description = "Cód. Novo pedido", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codNovoPedido;

    /**
     * Stored as P or V; the wrapper converts between the column value and the domain profile
     * through of(...) and getType().
     */
    @PkField(order = 3)
    @Field(name = "PERFIL", description = "Perfil", dataType = DataType.TEXTO, order = -1, options = {
            @FieldOption(value = "P", description = "Parceiro"),
            @FieldOption(value = "V", description = "Vendedor")
    })
    private PerfilSkwType perfil;

    @PkField(order = 4)
    @Field(name = "CODPGO", description = "Cód. Pagamento online", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codPagamentoOnline;

    /**
     * Leaves all four parts unset; with(...) and from(...) are the factories that fill them.
     */
    public NovoPedidoPagamentoOnlineSkwID() {
    }

    private NovoPedidoPagamentoOnlineSkwID(
            BigDecimal codPortal,
            BigDecimal codNovoPedido,
            PerfilSkwType perfil,
            BigDecimal codPagamentoOnline
    ) {
        this.codPortal = codPortal;
        this.codNovoPedido = codNovoPedido;
        this.perfil = perfil;
        this.codPagamentoOnline = codPagamentoOnline;
    }

    public static NovoPedidoPagamentoOnlineSkwID with(
            BigDecimal codPortal,
            BigDecimal codNovoPedido,
            PerfilSkwType perfil,
            BigDecimal codPagamentoOnline
    ) {
        return new NovoPedidoPagamentoOnlineSkwID(
                codPortal,
                codNovoPedido,
                perfil,
                codPagamentoOnline
        );
    }

    /**
     * Each string id is parsed with new BigDecimal, so a non-numeric value throws
     * NumberFormatException. For example, portal "12", order "345" and payment "7" give the key
     * (12, 345, profile, 7).
     */
    public static NovoPedidoPagamentoOnlineSkwID from(NovoPedidoPagamentoOnlineID pagamentoOnlineID) {
        NovoPedidoID novoPedidoID = pagamentoOnlineID.getNovoPedidoID();
        PortalID portalID = novoPedidoID.getPortalID();
        String id = pagamentoOnlineID.getPagamentoOnlineID();

        return NovoPedidoPagamentoOnlineSkwID.with(
                new BigDecimal(portalID.getValue()),
                new BigDecimal(novoPedidoID.getId()),
                PerfilSkwType.of(pagamentoOnlineID.getNovoPedidoID().getPerfil()),
                new BigDecimal(id)
        );
    }

    /**
     * Reverses from by calling toString on each number and rebuilding the portal, order and
     * payment ids in that order; a key (12, 345, profile, 7) yields the strings "12", "345" and
     * "7".
     */
    public NovoPedidoPagamentoOnlineID toIdentifier() {
        PortalID portalID = PortalID.from(this.codPortal.toString());
        NovoPedidoID novoPedidoID = NovoPedidoID.from(
                portalID,
                this.codNovoPedido.toString(),
                this.perfil.getType()
        );

        return NovoPedidoPagamentoOnlineID.from(novoPedidoID, this.codPagamentoOnline.toString());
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

    public BigDecimal getCodPagamentoOnline() {
        return codPagamentoOnline;
    }
}
