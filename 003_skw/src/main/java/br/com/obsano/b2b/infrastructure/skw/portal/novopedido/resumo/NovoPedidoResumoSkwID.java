/*
 * Composite key of a summary line, made of portal, order setup, profile and field number in that
 * primary-key order. from and toIdentifier convert between this key and the domain
 * NovoPedidoResumoID. The numeric parts are BigDecimal here and strings there, so a key survives a
 * round trip through both.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumoID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class NovoPedidoResumoSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Portal", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODNPD", description = "Novo Pedido", dataType = DataType.INTEIRO, order = 2)
    private BigDecimal codNovoPedido;

    /**
     * Stored as the text option P or V and mapped to PerfilSkwType; toIdentifier passes its type
     * on to NovoPedidoID.
     */
    @PkField(order = 3)
    @Field(
        name = "PERFIL",
        description = "Perfil",
        dataType = DataType.TEXTO,
        order = 3,
        options = {
            @FieldOption(value = "P", description = "Parceiro"),
            @FieldOption(value = "V", description = "Vendedor")
        }
    )
    private PerfilSkwType perfil;

    @PkField(order = 4)
    @Field(name = "NUCAMPO", description = "Campo", dataType = DataType.INTEIRO, order = 4)
    private BigDecimal nuCampo;

    public NovoPedidoResumoSkwID() {
    }

    private NovoPedidoResumoSkwID(BigDecimal codPortal, BigDecimal codNovoPedido, PerfilSkwType perfil, BigDecimal nuCampo) {
        this.codPortal = codPortal;
        this.codNovoPedido = codNovoPedido;
        this.perfil = perfil;
        this.nuCampo = nuCampo;

    }

    public static NovoPedidoResumoSkwID whith(BigDecimal codPortal, BigDecimal codNovoPedido, PerfilSkwType perfil, BigDecimal nuCampo) {
        return new NovoPedidoResumoSkwID(
            codPortal,
            codNovoPedido,
            perfil,
            nuCampo
        );
    }

    /**
     * Reuses NovoPedidoSkwID.from for the first three parts and parses the field mapping string
     * with new BigDecimal. A mapping of "15" gives nuCampo 15, while a non-numeric mapping such as
     * "abc" throws NumberFormatException.
     */
    public static NovoPedidoResumoSkwID from(NovoPedidoResumoID novoPedidoResumoID) {
        var novoPedidoSkwID = NovoPedidoSkwID.from(novoPedidoResumoID.getNovoPedidoID());
        return new NovoPedidoResumoSkwID(
            novoPedidoSkwID.getCodPortal(),
            novoPedidoSkwID.getCodNovoPedido(),
            novoPedidoSkwID.getPerfil(),
            new BigDecimal(novoPedidoResumoID.getMapeamentoCampo())
        );
    }

    /**
     * Rebuilds the domain key from the four parts; for example, codPortal 1, codNovoPedido 7 and
     * nuCampo 15 become the strings "1", "7" and "15". Any null part makes toString or getType
     * throw NullPointerException.
     */
    public NovoPedidoResumoID toIdentifier() {
        var portalID = PortalID.from(codPortal.toString());
        var novoPedidoID = NovoPedidoID.from(portalID, codNovoPedido.toString(), perfil.getType());
        return NovoPedidoResumoID.from(novoPedidoID, nuCampo.toString());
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

    public BigDecimal getNuCampo() {
        return nuCampo;
    }
}
