/*
 * Composite primary key of ZDBCFE, made of portal code, new-order code, profile and address
 * reference, in that key order. from() builds the key from the domain identifier by splitting the
 * nested new-order id into portal, number and profile, with the reference taken from the outer
 * identifier. toIdentifier() rebuilds the domain identifier by turning the numeric columns back
 * into strings. The entity's toAggregate depends on toIdentifier, so from() and toIdentifier()
 * must stay symmetric.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.endereco.campofixo;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.campofixo.NovoPedidoEnderecoCampoFixoID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.endereco.campofixo.types.NovoPedidoEnderecoCampoFixoReferenciaSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class NovoPedidoEnderecoCampoFixoSkwID extends SkwIdentifier {

    /**
     * Column CODCGP, the first key part. toIdentifier turns it into a PortalID through its string
     * form, so 7 becomes "7".
     */
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codPortal;

    /**
     * Column CODNPD, the second key part. Together with portal and profile it names the new-order
     * configuration that the row belongs to.
     */
    @PkField(order = 2)
    @Field(name = "CODNPD", description = "Cód. Novo pedido", dataType = DataType.INTEIRO, order = 2)
    private BigDecimal codNovoPedido;

    /**
     * Column PERFIL, text limited to options P and V. It is held as PerfilSkwType and converted to
     * and from the domain profile through of() and getType().
     */
    @PkField(order = 3)
    @Field(name = "PERFIL", description = "PERFIL", dataType = DataType.TEXTO, order = 3,
            options = {
                    @FieldOption(value = "P", description = "Parceiro"),
                    @FieldOption(value = "V", description = "Vendedor")
            })
    private PerfilSkwType perfil;

    /**
     * Column REFERENCIA, limited to the seven listed codes. Because it is part of the key, each
     * portal, new-order code and profile can hold at most one row per reference.
     */
    @PkField(order = 4)
    @Field(name = "REFERENCIA", description = "Referência", dataType = DataType.TEXTO, order = 4,
            options = {
                    @FieldOption(value = "UF", description = "Estado"),
                    @FieldOption(value = "CID", description = "Cidade"),
                    @FieldOption(value = "BAI", description = "Bairro"),
                    @FieldOption(value = "LOG", description = "Lagradouro"),
                    @FieldOption(value = "NUM", description = "Número"),
                    @FieldOption(value = "CPL", description = "Complemento"),
                    @FieldOption(value = "CEP", description = "CEP")
            })
    private NovoPedidoEnderecoCampoFixoReferenciaSkwType referencia;

    /**
     * Leaves all four key parts null. toIdentifier would then throw NullPointerException, so every
     * part must be set first.
     */
    public NovoPedidoEnderecoCampoFixoSkwID() {
        super();
    }

    /**
     * Stores the four parts as given, without checks.
     */
    private NovoPedidoEnderecoCampoFixoSkwID(BigDecimal codPortal, BigDecimal codNovoPedido, PerfilSkwType perfil,
                                             NovoPedidoEnderecoCampoFixoReferenciaSkwType referencia) {
        this.codPortal = codPortal;
        this.codNovoPedido = codNovoPedido;
        this.perfil = perfil;
        this.referencia = referencia;
    }

    public static NovoPedidoEnderecoCampoFixoSkwID with(BigDecimal codPortal, BigDecimal codNovoPedido, PerfilSkwType perfil,
                                                        NovoPedidoEnderecoCampoFixoReferenciaSkwType referencia) {
        return new NovoPedidoEnderecoCampoFixoSkwID(codPortal, codNovoPedido, perfil, referencia);
    }

    /**
     * Reads portal, number and profile from the nested NovoPedidoID, and the reference from the
     * outer identifier. For example, portal "7" and order "123" become CODCGP 7 and CODNPD 123.
     * Profile and reference go through their SkwType.of factories.
     */
    public static NovoPedidoEnderecoCampoFixoSkwID from(NovoPedidoEnderecoCampoFixoID enderecoCampoFixoID) {
        var portalID = enderecoCampoFixoID.getNovoPedidoID().getPortalID();
        var id = enderecoCampoFixoID.getNovoPedidoID().getId();

        return NovoPedidoEnderecoCampoFixoSkwID.with(
                new BigDecimal(portalID.getValue()),
                new BigDecimal(id),
                PerfilSkwType.of(enderecoCampoFixoID.getNovoPedidoID().getPerfil()),
                NovoPedidoEnderecoCampoFixoReferenciaSkwType.of(enderecoCampoFixoID.getReferencia()));
    }

    /**
     * Inverse of from(): each numeric column goes through toString, and profile and reference go
     * through getType. For example, CODNPD 123 yields order id "123". A null key part throws
     * NullPointerException.
     */
    public NovoPedidoEnderecoCampoFixoID toIdentifier() {
        var portalID = PortalID.from(codPortal.toString());
        var novoPedidoID = NovoPedidoID.from(portalID, codNovoPedido.toString(), perfil.getType());

        return NovoPedidoEnderecoCampoFixoID.from(novoPedidoID, referencia.getType());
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

    public NovoPedidoEnderecoCampoFixoReferenciaSkwType getReferencia() {
        return referencia;
    }
}
