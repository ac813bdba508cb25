/*
 * Composite key of a persistence-field row, made of portal code, new-order code, profile and field
 * number in that primary key order. from takes the first three from the new-order key via
 * NovoPedidoSkwID and parses the field number from the mapping string. toIdentifier reverses this
 * by turning each number into text and rebuilding the domain IDs.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.persistencia.NovoPedidoCampoPersistenciaID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class NovoPedidoCampoPersistenciaSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(
            name = "CODCGP",
            description = "Cód. Portal",
            dataType = DataType.INTEIRO,
            order = 1
    )
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(
            name = "CODNPD",
            description = "Cód. Novo pedido",
            dataType = DataType.INTEIRO,
            order = 2
    )
    private BigDecimal codNovoPedido;

    /**
     * Part of the key; only P and V are listed as options.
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

    /**
     * Field number in the dictionary; the repository's postLoad uses it to look up the field
     * definition.
     */
    @PkField(order = 4)
    @Field(
            name = "NUCAMPO",
            description = "Campo",
            dataType = DataType.INTEIRO,
            order = 4
    )
    private BigDecimal nuCampo;

    public NovoPedidoCampoPersistenciaSkwID() {
    }

    private NovoPedidoCampoPersistenciaSkwID(BigDecimal codPortal, BigDecimal codNovoPedido, PerfilSkwType perfil, BigDecimal nuCampo) {
        this.codPortal = codPortal;
        this.codNovoPedido = codNovoPedido;
        this.perfil = perfil;
        this.nuCampo = nuCampo;
    }

    /**
     * Builds a key directly from column values, with no parsing or checks.
     */
    public static NovoPedidoCampoPersistenciaSkwID whith(BigDecimal codPortal, BigDecimal codNovoPedido, PerfilSkwType perfil, BigDecimal nuCampo) {
        return new NovoPedidoCampoPersistenciaSkwID(codPortal, codNovoPedido, perfil, nuCampo);
    }

    /**
     * The mapping string must be numeric text, e.g. "1024" becomes 1024; anything else makes new
     * BigDecimal throw NumberFormatException.
     */
    public static NovoPedidoCampoPersistenciaSkwID from(NovoPedidoCampoPersistenciaID novoPedidoCampoPersistenciaID) {
        NovoPedidoSkwID novoPedidoSkwID = NovoPedidoSkwID.from(novoPedidoCampoPersistenciaID.getNovoPedidoID());
        return new NovoPedidoCampoPersistenciaSkwID(
                novoPedidoSkwID.getCodPortal(),
                novoPedidoSkwID.getCodNovoPedido(),
                novoPedidoSkwID.getPerfil(),
                new BigDecimal(novoPedidoCampoPersistenciaID.getMapeamentoCampo())
        );
    }

    /**
     * Each column is converted with toString, so the key (1, 3, P, 1024) yields portal "1",
     * new-order "3" with the profile type taken from perfil, and field "1024"; all four parts must
     * be non-null.
     */
    public NovoPedidoCampoPersistenciaID toIdentifier() {
        PortalID portalID = PortalID.from(this.codPortal.toString());
        NovoPedidoID novoPedidoID = NovoPedidoID.from(portalID, this.codNovoPedido.toString(), this.perfil.getType());

        return NovoPedidoCampoPersistenciaID.from(novoPedidoID, this.nuCampo.toString());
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
