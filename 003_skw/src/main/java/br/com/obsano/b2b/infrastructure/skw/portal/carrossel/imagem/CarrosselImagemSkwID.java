/*
 * Composite primary key of the carousel image table, made of the portal code CODCGP, the carousel
 * code CODCAR and the image code CODCAI, in that key order. The public no-argument constructor
 * leaves every part null. with builds a filled key, and toIdentifier converts the three numbers
 * into the nested domain identifier.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.carrossel.imagem;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.carrossel.CarrosselID;
import br.com.obsano.b2b.domain.portal.carrossel.imagem.CarrosselImagemID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class CarrosselImagemSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODCAR", description = "Cód. Carrossel", dataType = DataType.INTEIRO, order = 2)
    private BigDecimal codCarrossel;

    @PkField(order = 3)
    @Field(name = "CODCAI", description = "Cód. Carrossel Imagem", dataType = DataType.INTEIRO, order = 3)
    private BigDecimal codCarrosselImagem;

    public CarrosselImagemSkwID(){}

    private CarrosselImagemSkwID(BigDecimal codPortal, BigDecimal codCarrossel, BigDecimal codCarrosselImagem) {
        this.codPortal = codPortal;
        this.codCarrossel = codCarrossel;
        this.codCarrosselImagem = codCarrosselImagem;
    }

    /**
     * This is an instance method, not a static one, so a caller needs an existing key object, such
     * as one from the no-argument constructor, to build another. The receiver itself is not
     * changed.
     */
    public CarrosselImagemSkwID with(BigDecimal codPortal, BigDecimal codCarrossel, BigDecimal codCarrosselImagem){
        return new CarrosselImagemSkwID(codPortal, codCarrossel, codCarrosselImagem);
    }

    /**
     * Calls toString on each part, so all three must be set. Example: codes 1, 7 and 3 give image
     * 3 of carousel 7 in portal 1.
     */
    public CarrosselImagemID toIdentifier() {
        PortalID portalID = PortalID.from(this.codPortal.toString());
        CarrosselID carrosselID = CarrosselID.from(portalID, this.codCarrossel.toString());
        return CarrosselImagemID.from(carrosselID, this.getCodCarrosselImagem().toString());
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodCarrossel() {
        return codCarrossel;
    }

    public BigDecimal getCodCarrosselImagem() {
        return codCarrosselImagem;
    }

}
