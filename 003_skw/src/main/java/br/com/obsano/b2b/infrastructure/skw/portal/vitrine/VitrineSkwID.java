/*
 * Composite primary key of the showcase table, made of the integer portal code CODCGP and showcase
 * code CODVIT, which toIdentifier converts into a domain VitrineID.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class VitrineSkwID extends
        SkwIdentifier {
    /**
     * The PkField orders make CODCGP the first key column and CODVIT the second.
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

    public VitrineSkwID() {
        super();
    }

    private VitrineSkwID(BigDecimal codPortal, BigDecimal codVitrine) {
        this.codPortal = codPortal;
        this.codVitrine = codVitrine;
    }

    /**
     * Although it is an instance method, it returns a new key built from the arguments and leaves
     * the receiver unchanged.
     */
    public VitrineSkwID with (BigDecimal codPortal,
                              BigDecimal codVitrine) {
        return new VitrineSkwID(codPortal, codVitrine);
    }

    /**
     * toString is called on both parts, so both must be set; for example, 7 and 12 give portal "7"
     * and showcase "12".
     */
    public VitrineID toIdentifier() {
        final PortalID portalID = PortalID.from(this.getCodPortal().toString());
        return VitrineID.from(portalID, this.getCodVitrine().toString());
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodVitrine() {
        return codVitrine;
    }
}
