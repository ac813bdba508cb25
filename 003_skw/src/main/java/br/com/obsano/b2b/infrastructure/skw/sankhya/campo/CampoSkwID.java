/*
 * Primary key for Campo rows, a single integer column "numero" held as a BigDecimal and
 * convertible to the domain CampoID.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.campo;

import br.com.obsano.b2b.domain.sankhya.campo.CampoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class CampoSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "numero", dataType = DataType.INTEIRO)
    private BigDecimal nuCampo;

    public CampoSkwID() {
    }

    private CampoSkwID(BigDecimal nuCampo) {
        this.nuCampo = nuCampo;
    }

    public static CampoSkwID with(BigDecimal nuCampo) {
        return new CampoSkwID(nuCampo);
    }

    public CampoID toIdentifier(){
        // The id text is BigDecimal.toString, so scale carries over: 12 gives "12" but 12.0 gives
        // "12.0".
        return CampoID.from(nuCampo.toString());
    }

    public BigDecimal getNuCampo() {
        return nuCampo;
    }
}
