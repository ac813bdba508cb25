/*
 * Persistence key of a portal configuration record. It holds a single BigDecimal portal code,
 * mapped to CODCGP as a read-only integer primary key. It converts to and from the domain PortalID
 * through the code's string form.
 */
package br.com.obsano.b2b.infrastructure.skw.portal;

import br.com.obsano.b2b.domain.portal.PortalID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

import static br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwConstants.CODCGP;
import static br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwConstants.CODCGP_DESCR;

public class PortalSkwID extends SkwIdentifier {

    // Identificador
    @PkField(order = 1)
    @Field(
            name = CODCGP,
            description = CODCGP_DESCR,
            dataType = DataType.INTEIRO,
            order = 1,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            }
    )
    private BigDecimal codPortal;

    /**
     * Leaves codPortal null until it is set by some other means.
     */
    public PortalSkwID() {
        super();
    }

    private PortalSkwID(
            final BigDecimal codPortal
    ) {
        this.codPortal = codPortal;
    }

    /**
     * Calls toString on codPortal, so a code of 12 becomes PortalID "12". An instance whose code
     * was never set throws NullPointerException.
     */
    public PortalID toIdentifier() {
        return PortalID.from(this.getCodPortal().toString());
    }

    /**
     * The domain value must parse as a decimal number, or the BigDecimal constructor throws
     * NumberFormatException.
     */
    public static PortalSkwID from(PortalID id) {
        return with(
                new BigDecimal(id.getValue())
        );
    }


    public static PortalSkwID with(final BigDecimal codPortal) {
        return new PortalSkwID(
                codPortal
        );
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }
}
