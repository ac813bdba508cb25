/*
 * Holds the composite key of a campaign row, the portal code CODCGP first and the campaign code
 * CODCAM second, and converts it to and from the domain CampanhaID through decimal strings.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.campanha;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.campanha.CampanhaID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class CampanhaSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODCAM", description = "Cód. Campanha", dataType = DataType.INTEIRO)
    private BigDecimal codCampanha;

    public CampanhaSkwID() {
        super();
    }

    private CampanhaSkwID(BigDecimal codPortal, BigDecimal codCampanha) {
        this.codPortal = codPortal;
        this.codCampanha = codCampanha;
    }

    public static CampanhaSkwID with(BigDecimal codPortal, BigDecimal codCampanha) {
        return new CampanhaSkwID(codPortal, codCampanha);
    }

    /**
     * Both domain values are parsed with new BigDecimal, so "12" becomes 12 and a non-numeric id
     * throws NumberFormatException.
     */
    public static CampanhaSkwID with(CampanhaID campanhaID) {
        return new CampanhaSkwID(new BigDecimal(campanhaID.getPortalID().getValue()), new BigDecimal(campanhaID.getId()));
    }

    @Override
    public CampanhaID toIdentifier() {
        // BigDecimal.toString keeps the scale, so a code held as 12.0 would give "12.0" rather
        // than "12".
        var portalID = PortalID.from(codPortal.toString());
        return CampanhaID.from(portalID, getCodCampanha().toString());
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodCampanha() {
        return codCampanha;
    }
}
