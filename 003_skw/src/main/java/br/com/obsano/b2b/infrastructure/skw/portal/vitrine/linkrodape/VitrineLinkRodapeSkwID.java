/*
 * Composite primary key for ZDBVLR, made of portal code, showcase code and link code, in that key
 * order. It converts to the domain `VitrineLinkRodapeID` by nesting a portal ID inside a showcase
 * ID inside the link ID.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine.linkrodape;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineID;
import br.com.obsano.b2b.domain.portal.vitrine.linkrodape.VitrineLinkRodapeID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class VitrineLinkRodapeSkwID extends SkwIdentifier {

    /**
     * The first key part, column CODCGP, holding the owning portal's code.
     */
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
            name = "CODVIT",
            description = "Cód. Vitrine",
            dataType = DataType.INTEIRO,
            order = 2
    )
    private BigDecimal codVitrine;

    /**
     * The third key part, which the entity's table fills from its automatic sequence.
     */
    @PkField(order = 3)
    @Field(
            name = "CODVLR",
            description = "Cód. link rodape",
            dataType = DataType.INTEIRO,
            order = 3
    )
    private BigDecimal codVlr;

    public VitrineLinkRodapeSkwID() {
        // Identifier must have a default constructor
    }

    private VitrineLinkRodapeSkwID(BigDecimal codPortal, BigDecimal codVitrine, BigDecimal codVlr) {
        this.codPortal = codPortal;
        this.codVitrine = codVitrine;
        this.codVlr = codVlr;
    }

    /**
     * Although named like a factory, this is an instance method, so it needs an existing
     * identifier to call it on. It returns a new identifier and leaves the receiver unchanged.
     */
    public VitrineLinkRodapeSkwID with(BigDecimal codPortal, BigDecimal codVitrine, BigDecimal codVlr) {
        return new VitrineLinkRodapeSkwID(codPortal, codVitrine, codVlr);
    }

    /**
     * Calls `toString` on each part, so a null key part throws here, unlike the entity's
     * `toAggregate`, which uses `String.valueOf`.
     */
    public VitrineLinkRodapeID toIdentifier() {
        PortalID portalID = PortalID.from(this.getCodPortal().toString());
        VitrineID vitrineID = VitrineID.from(portalID, this.getCodVitrine().toString());
        return VitrineLinkRodapeID.from(vitrineID, this.getCodVlr().toString());
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodVitrine() {
        return codVitrine;
    }

    public BigDecimal getCodVlr() {
        return codVlr;
    }
}
