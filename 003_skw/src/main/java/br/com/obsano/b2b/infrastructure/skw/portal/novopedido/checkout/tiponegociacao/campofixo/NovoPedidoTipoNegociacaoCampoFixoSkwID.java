/*
 * Composite key of a ZDBCFT row, made of the portal, new order, profile and reference columns in
 * PkField order 1 to 4. from flattens the domain identifier into these column values, turning the
 * string ids into BigDecimal and the profile and reference into their column types. toIdentifier
 * rebuilds the domain identifier from the same four fields. The two conversions need to stay in
 * step, because the entity's toAggregate relies on toIdentifier to recover the key that from
 * produced.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixoID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo.types.NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class NovoPedidoTipoNegociacaoCampoFixoSkwID extends SkwIdentifier {

    /**
     * PkField order sets each column's position in the primary key; this column comes first.
     */
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODNPD", description = "Cód. Novo pedido", dataType = DataType.INTEIRO, order = 2)
    private BigDecimal codNovoPedido;

    /**
     * Stored as text, with P and V as the only listed options; PerfilSkwType converts between
     * these and the domain profile.
     */
    @PkField(order = 3)
    @Field(name = "PERFIL", description = "PERFIL", dataType = DataType.TEXTO, order = 3,
            options = {
                    @FieldOption(value = "P", description = "Parceiro"),
                    @FieldOption(value = "V", description = "Vendedor"),
            })
    private PerfilSkwType perfil;

    /**
     * Because this column is part of the key, a given portal, order and profile can hold at most
     * one row per reference option: CHV, DSC, PMI, PMA or DES.
     */
    @PkField(order = 4)
    @Field(name = "REFERENCIA", description = "Referência", dataType = DataType.TEXTO, order = 4,
            options = {
                    @FieldOption(value = "CHV", description = "Chave"),
                    @FieldOption(value = "DSC", description = "Descrição"),
                    @FieldOption(value = "PMI", description = "Valor mínimo pedido"),
                    @FieldOption(value = "PMA", description = "Valor máximo pedido"),
                    @FieldOption(value = "DES", description = "Percentual desconto")
            })
    private NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType referencia;

    public NovoPedidoTipoNegociacaoCampoFixoSkwID() {
    }

    private NovoPedidoTipoNegociacaoCampoFixoSkwID(
            final BigDecimal codPortal,
            final BigDecimal codNovoPedido,
            final PerfilSkwType perfil,
            final NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType referencia) {

        this.codPortal = codPortal;
        this.codNovoPedido = codNovoPedido;
        this.perfil = perfil;
        this.referencia = referencia;
    }

    /**
     * Stores the four values as given, with no checks, so any of them may be null.
     */
    public static NovoPedidoTipoNegociacaoCampoFixoSkwID with(
            final BigDecimal codPortal,
            final BigDecimal codNovoPedido,
            final PerfilSkwType perfil,
            final NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType referencia) {

        return new NovoPedidoTipoNegociacaoCampoFixoSkwID(codPortal, codNovoPedido, perfil, referencia);
    }

    /**
     * new BigDecimal(String) throws NumberFormatException when a domain id is not numeric: portal
     * "7" and order "15" become 7 and 15, while "A7" fails here.
     */
    public static NovoPedidoTipoNegociacaoCampoFixoSkwID from(
            final NovoPedidoTipoNegociacaoCampoFixoID identifier) {

        final PortalID portalId = identifier.getNovoPedidoID().getPortalID();
        final String novoPedidoId = identifier.getNovoPedidoID().getId();

        return NovoPedidoTipoNegociacaoCampoFixoSkwID.with(
                new BigDecimal(portalId.getValue()),
                new BigDecimal(novoPedidoId),
                PerfilSkwType.of(identifier.getNovoPedidoID().getPerfil()),
                NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType.of(identifier.getReferencia())
        );
    }

    /**
     * Reverse of `from`: 7 and 15 become "7" and "15" again. Null key fields throw
     * NullPointerException.
     */
    public NovoPedidoTipoNegociacaoCampoFixoID toIdentifier() {

        // Each numeric column goes back to text through toString, so a key loaded as 7.00 would
        // give "7.00" rather than "7"; the profile and reference go back through getType.
        final PortalID portalID = PortalID.from(codPortal.toString());
        final NovoPedidoID novoPedidoID = NovoPedidoID.from(portalID, codNovoPedido.toString(),
                perfil.getType());

        return NovoPedidoTipoNegociacaoCampoFixoID.from(novoPedidoID,
                referencia.getType());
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

    public NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType getReferencia() {
        return referencia;
    }
}
