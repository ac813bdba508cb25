/*
 * Composite primary key of ZDBCFU, made of portal, new order, profile and reference in that column
 * order. It converts in both directions between this column form and the domain
 * ProdutoUnidadeCampoFixoID. The from method parses the nested domain identifiers into decimals
 * and option types, and toIdentifier rebuilds the nested PortalID and NovoPedidoID chain from the
 * stored columns. The two must stay inverse so that a saved key reloads as the same identifier.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.unidades;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.ProdutoUnidadeCampoFixoID;
import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.types.ProdutoUnidadeCampoFixoReferenciaType;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.unidades.types.ProdutoUnidadeCampoFixoReferenciaSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class ProdutoUnidadeCampoFixoSkwID extends SkwIdentifier {
    /**
     * PkField order sets each column's position in the key, so one row exists for each combination
     * of portal, new order, profile and reference.
     */
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codPortal;
    @PkField(order = 2)
    @Field(name = "CODNPD", description = "Cód. Novo pedido", dataType = DataType.INTEIRO, order = 2)
    private BigDecimal codNovoPedido;
    @PkField(order = 3)
    @Field(name = "PERFIL", description = "Perfil", dataType = DataType.TEXTO, order = 3, options = {
            @FieldOption(value = "P", description = "Parceiro"),
            @FieldOption(value = "V", description = "Vendedor"),
    })
    private PerfilSkwType perfil;
    /**
     * These four codes must match those registered in ProdutoUnidadeCampoFixoReferenciaSkwType,
     * because conversion looks codes up there and throws on any code it lacks.
     */
    @PkField(order = 4)
    @Field(name = "REFERENCIA", description = "Referência", dataType = DataType.TEXTO, order = 4, options = {
            @FieldOption(value = "MIN", description = "Quantidade mínima"),
            @FieldOption(value = "MAX", description = "Quantidade máxima"),
            @FieldOption(value = "INC", description = "Incremento"),
            @FieldOption(value = "SLT", description = "Tipo seletor")
    })
    private ProdutoUnidadeCampoFixoReferenciaSkwType referencia;

    public ProdutoUnidadeCampoFixoSkwID() {
    }

    private ProdutoUnidadeCampoFixoSkwID(final BigDecimal codPortal, final BigDecimal codNovoPedido, final PerfilSkwType perfil, final ProdutoUnidadeCampoFixoReferenciaSkwType referencia) {
        this.codPortal = codPortal;
        this.codNovoPedido = codNovoPedido;
        this.perfil = perfil;
        this.referencia = referencia;
    }

    public static ProdutoUnidadeCampoFixoSkwID with(final BigDecimal codPortal, final BigDecimal codNovoPedido, final PerfilSkwType perfil, final ProdutoUnidadeCampoFixoReferenciaSkwType referencia) {
        return new ProdutoUnidadeCampoFixoSkwID(codPortal, codNovoPedido, perfil, referencia);
    }

    /**
     * Reads the portal and new order id through the nested NovoPedidoID; the id string is parsed
     * with new BigDecimal, so a non-numeric id throws NumberFormatException.
     */
    public static ProdutoUnidadeCampoFixoSkwID from(ProdutoUnidadeCampoFixoID campoFixoID) {
        PortalID portalID = campoFixoID.getNovoPedidoID().getPortalID();
        String id = campoFixoID.getNovoPedidoID().getId();

        // The domain reference is mapped to its stored option, for example QTD_MINIMA to MIN, and
        // the lookup throws RuntimeException when no option is registered for it.
        return ProdutoUnidadeCampoFixoSkwID.with(new BigDecimal(portalID.getValue()), new BigDecimal(id), PerfilSkwType.of(campoFixoID.getNovoPedidoID().getPerfil()), ProdutoUnidadeCampoFixoReferenciaSkwType.of(campoFixoID.getReferencia()));
    }

    /**
     * Rebuilds the nested identifiers from the inside out. With codPortal 3, codNovoPedido 15 and
     * reference MIN, it creates PortalID "3", then a NovoPedidoID for "15" under that portal with
     * the profile's type, then the identifier with QTD_MINIMA. Any null column throws
     * NullPointerException here.
     */
    public ProdutoUnidadeCampoFixoID toIdentifier() {
        PortalID portalID = PortalID.from(codPortal.toString());
        NovoPedidoID novoPedidoID = NovoPedidoID.from(portalID, codNovoPedido.toString(), perfil.getType());
        return ProdutoUnidadeCampoFixoID.from(novoPedidoID, referencia.getType());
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

    public ProdutoUnidadeCampoFixoReferenciaSkwType getReferencia() {
        return referencia;
    }
}
