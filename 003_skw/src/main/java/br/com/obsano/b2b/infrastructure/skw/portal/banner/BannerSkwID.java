/*
 * Composite primary key for banner rows: portal code is the first key part and banner code the
 * second, both integer columns named through BannerSkwConstants. toIdentifier turns these numbers
 * into the string-based domain BannerID.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.banner;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.banner.BannerID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class BannerSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = BannerSkwConstants.CODCGP, description = "Cód. Portal", dataType = DataType.INTEIRO)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = BannerSkwConstants.CODBAN, description = "Cód. Banner", dataType = DataType.INTEIRO)
    private BigDecimal codBanner;

    public BannerSkwID() {
    }

    private BannerSkwID(final BigDecimal codPortal, final BigDecimal codBanner) {
        this.codPortal = codPortal;
        this.codBanner = codBanner;
    }

    /**
     * Instance method that ignores this object's fields and returns a fresh key built from the
     * given values.
     */
    public BannerSkwID with(final BigDecimal codPortal, final BigDecimal codBanner) {
        return new BannerSkwID(codPortal, codBanner);
    }

    /**
     * Both parts must be non-null since toString is called on them; codPortal 3 and codBanner 15
     * give a BannerID under portal "3" with banner "15".
     */
    public BannerID toIdentifier() {
        final PortalID portalID = PortalID.from(this.codPortal.toString());
        return BannerID.from(portalID, this.getCodBanner().toString());
    }


    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodBanner() {
        return codBanner;
    }
}
