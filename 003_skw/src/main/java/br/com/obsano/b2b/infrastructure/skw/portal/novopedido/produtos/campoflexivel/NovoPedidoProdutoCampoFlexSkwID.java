/*
 * Composite primary key of the flexible-field rows, made of portal, novo pedido, user profile and
 * flexible-field code, in that key order. from builds the key from the domain
 * NovoPedidoProdutoCampoFlexID, and toIdentifier rebuilds that domain ID. Between the two, numeric
 * codes convert between BigDecimal and the domain's string ids, and the profile converts between
 * PerfilSkwType and its domain type.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campoflexivel;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.produto.campoflexivel.NovoPedidoProdutoCampoFlexID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class NovoPedidoProdutoCampoFlexSkwID extends SkwIdentifier {

    /**
     * Código do portal.
     */
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codPortal;

    /**
     * Código do novo pedido.
     */
    @PkField(order = 2)
    @Field(name = "CODNPD", description = "Cód. Novo pedido", dataType = DataType.INTEIRO, order = 2)
    private BigDecimal codNovoPedido;

    /**
     * Perfil do usuário.
     */
    @PkField(order = 3)
    @Field(
            name = "PERFIL",
            description = "Perfil",
            dataType = DataType.TEXTO,
            options = {
                    @FieldOption(value = "P", description = "Parceiro"),
                    @FieldOption(value = "V", description = "Vendedor")
            },
            order = 3
    )
    private PerfilSkwType perfil;

    /**
     * Código do campo flexível.
     */
    @PkField(order = 4)
    @Field(name = "CODCFX", description = "Código", dataType = DataType.INTEIRO, order = 4)
    private BigDecimal codCampoFlexivel;

    /**
     * Leaves all four parts null, so calling toIdentifier on such an instance fails at
     * codPortal.toString().
     */
    public NovoPedidoProdutoCampoFlexSkwID() {}

    private NovoPedidoProdutoCampoFlexSkwID(final BigDecimal codPortal,
                                            final BigDecimal codNovoPedido,
                                            final PerfilSkwType perfil,
                                            final BigDecimal codCampoFlexivel) {
        this.codPortal = codPortal;
        this.codNovoPedido = codNovoPedido;
        this.perfil = perfil;
        this.codCampoFlexivel = codCampoFlexivel;
    }

    public static NovoPedidoProdutoCampoFlexSkwID with(final BigDecimal codPortal,
                                                       final BigDecimal codNovoPedido,
                                                       final PerfilSkwType perfil,
                                                       final BigDecimal codCampoFlexivel) {
        return new NovoPedidoProdutoCampoFlexSkwID(codPortal, codNovoPedido, perfil, codCampoFlexivel);
    }

    /**
     * Reads each part through getNovoPedidoID(). The pedido id, a String, goes through new
     * BigDecimal, so "15" becomes 15 and a non-numeric id such as "abc" throws
     * NumberFormatException. The flexible-field code is already a BigDecimal and is passed on as
     * it is.
     */
    public static NovoPedidoProdutoCampoFlexSkwID from(final NovoPedidoProdutoCampoFlexID novoPedidoCampoFlexivelID) {
        final PortalID portalID = novoPedidoCampoFlexivelID.getNovoPedidoID().getPortalID();
        final String idNovoPedido = novoPedidoCampoFlexivelID.getNovoPedidoID().getId();
        final BigDecimal idCampoFlexivel = novoPedidoCampoFlexivelID.getCodCampoFlex();
        final PerfilSkwType perfilSkwType = PerfilSkwType.of(novoPedidoCampoFlexivelID.getNovoPedidoID().getPerfil());
        return NovoPedidoProdutoCampoFlexSkwID.with(
                new BigDecimal(portalID.getValue()),
                new BigDecimal(idNovoPedido),
                perfilSkwType,
                idCampoFlexivel
        );
    }

    /**
     * Converts back with toString, so a round trip keeps the numbers but not their original text:
     * a domain id "015" comes back as "15". The profile is restored through perfil.getType().
     */
    public NovoPedidoProdutoCampoFlexID toIdentifier() {
        final PortalID portalID = PortalID.from(this.codPortal.toString());
        final NovoPedidoID novoPedidoID = NovoPedidoID.from(portalID, this.codNovoPedido.toString(), this.perfil.getType());
        return NovoPedidoProdutoCampoFlexID.from(novoPedidoID, this.codCampoFlexivel);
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

    public BigDecimal getCodCampoFlexivel() {
        return codCampoFlexivel;
    }
}
