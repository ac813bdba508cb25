/*
 * Holds the composite key of a "how to use the portal" entry (portal, storefront and entry codes,
 * in that key order) and converts it into the domain id, nesting the portal id inside the
 * storefront id inside the entry id.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine.comoutilizarportal;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineID;
import br.com.obsano.b2b.domain.portal.vitrine.comoutilizarportal.VitrineComoUtilizarPortalID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class VitrineComoUtilizarPortalSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODCGP", description = "C\u00f3d. Portal", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODVIT", description = "C\u00f3d. Vitrine", dataType = DataType.INTEIRO, order = 2)
    private BigDecimal codVitrine;

    @PkField(order = 3)
    @Field(name = "CODCUP", description = "C\u00f3d. Como utilizar portal", dataType = DataType.INTEIRO, order = 3)
    private BigDecimal codCup;

    public VitrineComoUtilizarPortalSkwID() {
        super();
    }

    private VitrineComoUtilizarPortalSkwID(final BigDecimal codPortal, final BigDecimal codVitrine, final BigDecimal codCup) {
        this.codPortal = codPortal;
        this.codVitrine = codVitrine;
        this.codCup = codCup;
    }

    /**
     * Despite being an instance method, it leaves this id untouched and returns a new one built
     * from the three arguments.
     */
    public VitrineComoUtilizarPortalSkwID with(final BigDecimal codPortal, final BigDecimal codVitrine, final BigDecimal codCup) {
        return new VitrineComoUtilizarPortalSkwID(codPortal, codVitrine, codCup);
    }

    @Override
    public VitrineComoUtilizarPortalID toIdentifier() {
        // BigDecimal.toString keeps the scale, so a code stored as 5.0 becomes "5.0" rather than
        // "5"; a null part throws here, whereas the entity's toAggregate uses String.valueOf and
        // gets "null".
        final PortalID portalID = PortalID.from(this.getCodPortal().toString());
        final VitrineID vitrineID = VitrineID.from(portalID, this.getCodVitrine().toString());
        return VitrineComoUtilizarPortalID.from(vitrineID, this.getCodCup().toString());
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodVitrine() {
        return codVitrine;
    }

    public BigDecimal getCodCup() {
        return codCup;
    }
}
