/*
 * Composite primary key of ZDBPGP, made of five columns in PK order: portal, new order, profile,
 * online payment and parcel number. from() walks the nested domain identifier chain (parcel to
 * online payment to new order to portal) and flattens it into BigDecimal codes and option types.
 * toIdentifier rebuilds the same chain in the opposite order, starting from the portal. Numeric
 * codes leave as BigDecimal and come back through toString, so each domain ID must carry the same
 * digits in both directions.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.parcela;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnlineID;
import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.parcela.NovoPedidoPagamentoOnlineParcelaID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.parcela.types.NovoPedidoCondicaoPagamentoParcelaSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class NovoPedidoPagamentoOnlineParcelaSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(
            name = "CODCGP",
            description = "Cód. Portal",
            dataType = DataType.INTEIRO,
            order = -1
    )
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(
            name = "CODNPD",
            description = "Cód. Novo pedido",
            dataType = DataType.INTEIRO,
            order = -1
    )
    private BigDecimal codNovoPedido;

    /**
     * Stored as text restricted to P or V. The PerfilSkwType is converted to and from the new
     * order's profile in from() and toIdentifier.
     */
    @PkField(order = 3)
    @Field(
            name = "PERFIL",
            description = "Perfil",
            dataType = DataType.TEXTO,
            order = -1,
            options = {
                    @FieldOption(value = "P", description = "Parceiro"),
                    @FieldOption(value = "V", description = "Vendedor")
            }
    )
    private PerfilSkwType perfil;

    @PkField(order = 4)
    @Field(
            name = "CODPGO",
            description = "Cód. Pagamento online",
            dataType = DataType.INTEIRO,
            order = -1
    )
    private BigDecimal codPagamentoOnline;

    /**
     * Stored as text whose options "1" to "12" are the same values registered in
     * NovoPedidoCondicaoPagamentoParcelaSkwType.OPTIONS. A parcel outside that range cannot be
     * mapped in either direction.
     */
    @PkField(order = 5)
    @Field(
            name = "PARCELA",
            description = "Parcela",
            dataType = DataType.TEXTO,
            order = -1,
            options = {
                    @FieldOption(value = "1", description = "1", order = 1),
                    @FieldOption(value = "2", description = "2", order = 2),
                    @FieldOption(value = "3", description = "3", order = 3),
                    @FieldOption(value = "4", description = "4", order = 4),
                    @FieldOption(value = "5", description = "5", order = 5),
                    @FieldOption(value = "6", description = "6", order = 6),
                    @FieldOption(value = "7", description = "7", order = 7),
                    @FieldOption(value = "8", description = "8", order = 8),
                    @FieldOption(value = "9", description = "9", order = 9),
                    @FieldOption(value = "10", description = "10", order = 10),
                    @FieldOption(value = "11", description = "11", order = 11),
                    @FieldOption(value = "12", description = "12", order = 12)
            }
    )
    private NovoPedidoCondicaoPagamentoParcelaSkwType parcela;

    public static NovoPedidoPagamentoOnlineParcelaSkwID with(
            final BigDecimal codPortal,
            final BigDecimal codNovoPedido,
            final PerfilSkwType perfil,
            final BigDecimal codPagamentoOnline,
            final NovoPedidoCondicaoPagamentoParcelaSkwType parcela
    ) {
        return new NovoPedidoPagamentoOnlineParcelaSkwID(
                codPortal,
                codNovoPedido,
                perfil,
                codPagamentoOnline,
                parcela
        );
    }

    /**
     * The pagamento-online ID, the new order ID and the portal ID are all reached from the one
     * argument. The parcel conversion throws RuntimeException("Tipo não identificado.") when the
     * domain parcel type has no registered option.
     */
    public static NovoPedidoPagamentoOnlineParcelaSkwID from(final NovoPedidoPagamentoOnlineParcelaID id) {
        final var pagamentoOnlineID = id.getPagamentoOnlineID();
        final var novoPedidoID = pagamentoOnlineID.getNovoPedidoID();
        final var portalID = novoPedidoID.getPortalID();
        final var parcela = id.getParcela();

        return with(
                new BigDecimal(portalID.getValue()),
                new BigDecimal(novoPedidoID.getId()),
                PerfilSkwType.of(novoPedidoID.getPerfil()),
                new BigDecimal(pagamentoOnlineID.getPagamentoOnlineID()),
                NovoPedidoCondicaoPagamentoParcelaSkwType.of(parcela)
        );
    }

    /**
     * Each level needs the level above it, so the order is fixed: portal first, then the new order
     * with its profile, then the payment, then the parcel. BigDecimal.toString gives plain digits
     * for whole values, so a stored code of 42 comes back as "42". If any field is still null, as
     * after the no-argument constructor, the toString or getType calls throw NullPointerException.
     */
    public NovoPedidoPagamentoOnlineParcelaID toIdentifier() {
        final var portalID = PortalID.from(this.codPortal.toString());
        final var novoPedidoID = NovoPedidoID.from(portalID, this.codNovoPedido.toString(), this.perfil.getType());
        final var pagamentoOnlineID = NovoPedidoPagamentoOnlineID.from(
                novoPedidoID,
                this.codPagamentoOnline.toString()
        );

        return NovoPedidoPagamentoOnlineParcelaID.from(
                pagamentoOnlineID,
                this.parcela.getType()
        );
    }

    /**
     * Leaves all five key fields null. toIdentifier only works once they have been filled.
     */
    public NovoPedidoPagamentoOnlineParcelaSkwID() { }

    /**
     * Reached only through with(...). It stores the values as given, with no checks.
     */
    private NovoPedidoPagamentoOnlineParcelaSkwID(
            final BigDecimal codPortal,
            final BigDecimal codNovoPedido,
            final PerfilSkwType perfil,
            final BigDecimal codPagamentoOnline,
            final NovoPedidoCondicaoPagamentoParcelaSkwType parcela
    ) {
        this.codPortal = codPortal;
        this.codNovoPedido = codNovoPedido;
        this.perfil = perfil;
        this.codPagamentoOnline = codPagamentoOnline;
        this.parcela = parcela;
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

    public NovoPedidoCondicaoPagamentoParcelaSkwType getParcela() {
        return parcela;
    }
}
