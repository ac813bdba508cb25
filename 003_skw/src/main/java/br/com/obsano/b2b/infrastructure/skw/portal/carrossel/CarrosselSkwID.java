/*
 * Holds the composite primary key of a carousel row, CODCGP then CODCAR. It converts that key to
 * and from the domain CarrosselID through the decimal string of each part.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.carrossel;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.carrossel.CarrosselID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class CarrosselSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODCAR", description = "Cód. Carrossel", dataType = DataType.INTEIRO, order = 2)
    private BigDecimal codCarrossel;

    /**
     * Both fields stay null.
     */
    public CarrosselSkwID() {
    }

    private CarrosselSkwID(final BigDecimal codPortal, final BigDecimal codCarrossel) {
        this.codPortal = codPortal;
        this.codCarrossel = codCarrossel;
    }

    /**
     * This is an instance method, so it needs a receiver. The receiver is not changed, and a new
     * id is returned.
     */
    public CarrosselSkwID with(final BigDecimal codPortal, final BigDecimal codCarrossel) {
        return new CarrosselSkwID(codPortal, codCarrossel);
    }

    /**
     * Parses both parts with new BigDecimal(String). For example, portal "12" and id "5" give 12
     * and 5, and a non-numeric part throws NumberFormatException.
     */
    public static CarrosselSkwID with(final CarrosselID carrosselID) {
        return new CarrosselSkwID(new BigDecimal(carrosselID.getPortalID().getValue()), new BigDecimal(carrosselID.getId()));
    }

    /**
     * This is the reverse of the static with. A null codPortal or codCarrossel throws
     * NullPointerException here.
     */
    public CarrosselID toIdentifier() {
        final PortalID portalID = PortalID.from(codPortal.toString());
        return CarrosselID.from(portalID, getCodCarrossel().toString());
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodCarrossel() {
        return codCarrossel;
    }

}
