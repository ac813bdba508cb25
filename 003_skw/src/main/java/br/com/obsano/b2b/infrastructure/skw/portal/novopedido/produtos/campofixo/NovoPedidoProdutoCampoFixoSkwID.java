/*
 * Defines the composite key of the fixed-field table from four columns: portal code, order code,
 * profile and reference. PkField orders 1 to 4 fix the column order of the key. from turns a
 * domain NovoPedidoProdutoCampoFixoID into these columns, parsing the string ids as numbers.
 * toIdentifier rebuilds the domain key from them. The two directions let a key move between the
 * domain model and the stored row.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campofixo;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.produto.campofixo.NovoPedidoProdutoCampoFixoID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campofixo.types.NovoPedidoProdutoCampoFixoReferenciaSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class NovoPedidoProdutoCampoFixoSkwID extends SkwIdentifier {

    /**
     * First key column. from fills it by parsing the portal id as a number.
     */
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODNPD", description = "Cód. Novo pedido", dataType = DataType.INTEIRO, order = 2)
    private BigDecimal codNovoPedido;

    /**
     * The profile is stored as text. The two listed options are P and V.
     */
    @PkField(order = 3)
    @Field(name = "PERFIL", description = "Perfil", dataType = DataType.TEXTO, order = 3, options = {
        @FieldOption(value = "P", description = "Parceiro"),
        @FieldOption(value = "V", description = "Vendedor")
    })
    private PerfilSkwType perfil;

    /**
     * Fourth key column: the reference, stored as text and limited to the listed option values.
     */
    @PkField(order = 4)
    @Field(name = "REFERENCIA", description = "Referência", dataType = DataType.TEXTO, order = 4, options = {
        @FieldOption(value = "TIT", description = "Título"),
        @FieldOption(value = "DES", description = "Descrição"),
        @FieldOption(value = "UNP", description = "Unidade padrão"),
        @FieldOption(value = "IMA", description = "Imagem (arquivo)"),
        @FieldOption(value = "IMU (URL)", description = "Imagem (URL)"),
        @FieldOption(value = "FTA", description = "Ficha técnica (arquivo)"),
        @FieldOption(value = "FTU (URL)", description = "Ficha técnica (URL)"),
        @FieldOption(value = "VDU", description = "Vídeo Youtube (URL)"),
        @FieldOption(value = "TAG", description = "Tag")
    })
    private NovoPedidoProdutoCampoFixoReferenciaSkwType referencia;

    public NovoPedidoProdutoCampoFixoSkwID() {
    }

    /**
     * Assigns all four key parts as given, without checks.
     */
    private NovoPedidoProdutoCampoFixoSkwID(BigDecimal codPortal, BigDecimal codNovoPedido, PerfilSkwType perfil, NovoPedidoProdutoCampoFixoReferenciaSkwType referencia) {
        this.codPortal = codPortal;
        this.codNovoPedido = codNovoPedido;
        this.perfil = perfil;
        this.referencia = referencia;
    }

    public static NovoPedidoProdutoCampoFixoSkwID with(BigDecimal codPortal, BigDecimal codNovoPedido, PerfilSkwType perfil, NovoPedidoProdutoCampoFixoReferenciaSkwType referencia) {
        return new NovoPedidoProdutoCampoFixoSkwID(codPortal, codNovoPedido, perfil, referencia);
    }

    /**
     * The portal id and order id are parsed with new BigDecimal, so a non-numeric id throws
     * NumberFormatException. For example, portal "3" and order "15" give codPortal 3 and
     * codNovoPedido 15. The profile comes from the order id, and the reference from the field id.
     */
    public static NovoPedidoProdutoCampoFixoSkwID from(final NovoPedidoProdutoCampoFixoID produtoCampoFixoID) {
        final PortalID portalID = produtoCampoFixoID.getNovoPedidoID().getPortalID();
        final String id = produtoCampoFixoID.getNovoPedidoID().getId();
        return with(
                new BigDecimal(portalID.getValue()),
                new BigDecimal(id),
                PerfilSkwType.of(produtoCampoFixoID.getNovoPedidoID().getPerfil()),
                NovoPedidoProdutoCampoFixoReferenciaSkwType.of(produtoCampoFixoID.getReferencia())
        );
    }

    /**
     * Rebuilds the domain key from the columns. Every field must be set, or toString and getType
     * throw NullPointerException.
     */
    public NovoPedidoProdutoCampoFixoID toIdentifier() {
        // Turning the number back into text does not always restore the original string. An order
        // id "007" was stored as 7, so here it comes back as "7".
        final PortalID portalID = PortalID.from(codPortal.toString());
        final NovoPedidoID novoPedidoID = NovoPedidoID.from(portalID, codNovoPedido.toString(), perfil.getType());
        return NovoPedidoProdutoCampoFixoID.from(novoPedidoID, referencia.getType());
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

    public NovoPedidoProdutoCampoFixoReferenciaSkwType getReferencia() {
        return referencia;
    }

}
