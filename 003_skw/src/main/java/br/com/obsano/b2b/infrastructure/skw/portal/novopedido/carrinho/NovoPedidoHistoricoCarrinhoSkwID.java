/*
 * Composite primary key of the cart-history row, made of portal, pedido, perfil and cart code, in
 * the order given by PkField. with() builds it from raw column values. from() parses it out of the
 * domain NovoPedidoHistoricoCarrinhoID, and toIdentifier() turns it back into one, so a round trip
 * keeps all four parts.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinhoID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class NovoPedidoHistoricoCarrinhoSkwID extends SkwIdentifier {

    /**
     * First key component and also the first join column of every relation declared on the cart
     * entity.
     */
    @PkField(order = 1)
    @Field(
            name = "CODCGP",
            description = "Cód. Portal",
            dataType = DataType.INTEIRO,
            order = 1,
            properties = {@FieldProperty(name = "readOnly", value = "S")})
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(
            name = "CODNPD",
            description = "Cód. Novo pedido",
            dataType = DataType.INTEIRO,
            order = 2,
            properties = {@FieldProperty(name = "readOnly", value = "S")})
    private BigDecimal codNovoPedido;

    /**
     * Stored as P or V per the options.
     */
    @PkField(order = 3)
    @Field(
            name = "PERFIL",
            description = "Perfil",
            dataType = DataType.TEXTO,
            order = 3,
            options = {
                @FieldOption(value = "P", description = "Parceiro"),
                @FieldOption(value = "V", description = "Vendedor"),
            },
            properties = {@FieldProperty(name = "readOnly", value = "S")})
    private PerfilSkwType perfil;

    /**
     * The only text component besides perfil; the entity's from() takes it straight from its
     * caller.
     */
    @PkField(order = 4)
    @Field(
            name = "CODNHC",
            description = "Id carrinho",
            dataType = DataType.TEXTO,
            order = 4,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "readOnly", value = "S")
            })
    private String codCarrinho;

    public NovoPedidoHistoricoCarrinhoSkwID() {
        super();
    }

    /**
     * Assigns the four parts as given; with() and from() both come through here.
     */
    private NovoPedidoHistoricoCarrinhoSkwID(
            final BigDecimal codPortal,
            final BigDecimal codNovoPedido,
            final PerfilSkwType perfil,
            final String codCarrinho) {
        this.codPortal = codPortal;
        this.codNovoPedido = codNovoPedido;
        this.perfil = perfil;
        this.codCarrinho = codCarrinho;
    }

    public static NovoPedidoHistoricoCarrinhoSkwID with(
            final BigDecimal codPortal,
            final BigDecimal codNovoPedido,
            final PerfilSkwType perfil,
            final String codCarrinho) {
        return new NovoPedidoHistoricoCarrinhoSkwID(
                codPortal, codNovoPedido, perfil, codCarrinho);
    }

    /**
     * Uses new BigDecimal directly, so a non-numeric portal value or pedido id throws
     * NumberFormatException; for example, "3" becomes 3.
     */
    public static NovoPedidoHistoricoCarrinhoSkwID from(
            final NovoPedidoHistoricoCarrinhoID
                    novoPedidoHistoricoCarrinhoID) {
        return new NovoPedidoHistoricoCarrinhoSkwID(
                new BigDecimal(
                        novoPedidoHistoricoCarrinhoID
                                .getPortalID()
                                .getValue()),
                new BigDecimal(
                        novoPedidoHistoricoCarrinhoID
                                .getNovoPedidoID()
                                .getId()),
                PerfilSkwType.of(
                        novoPedidoHistoricoCarrinhoID
                                .getNovoPedidoID()
                                .getPerfil()),
                novoPedidoHistoricoCarrinhoID.getCodHistoricoCarrinho());
    }

    /**
     * Requires all four parts to be set, since each is dereferenced. One PortalID instance serves
     * as both the cart's portal and the NovoPedidoID's portal, and perfil goes back through
     * getType.
     */
    public NovoPedidoHistoricoCarrinhoID toIdentifier() {
        PortalID portalID = PortalID.from(this.codPortal.toString());
        return NovoPedidoHistoricoCarrinhoID.with(
                portalID,
                NovoPedidoID.from(
                        portalID,
                        this.getCodNovoPedido().toString(),
                        this.getPerfil().getType()), this.getCodCarrinho());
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

    public String getCodCarrinho() {
        return codCarrinho;
    }
}
