/*
 * Two-part primary key of a TGFVOA row: CODPROD, declared as an integer, at position 1, and
 * CODVOL, declared as text, at position 2. Instances are built through the with factory or the
 * no-argument constructor.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.produto.volumealternativo;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class VolumeAlternativoSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODPROD", dataType = DataType.INTEIRO)
    private BigDecimal codProd;

    /**
     * Declared as TEXTO, unlike CODPROD, so the unit code is compared as a string value.
     */
    @PkField(order = 2)
    @Field(name = "CODVOL", dataType = DataType.TEXTO)
    private String codVol;

    public VolumeAlternativoSkwID() {}

    private VolumeAlternativoSkwID(BigDecimal codProd, String codVol) {
        this.codProd = codProd;
        this.codVol = codVol;
    }

    /**
     * The only way to set both parts from outside, because the two-argument constructor is
     * private.
     */
    public static VolumeAlternativoSkwID with(BigDecimal codProd, String codVol) {
        return new VolumeAlternativoSkwID(codProd, codVol);
    }

    public BigDecimal getCodProd() {
        return codProd;
    }

    public String getCodVol() {
        return codVol;
    }

}
