/*
 * Single-column primary key of a TSIRFE row: NURFE, an integer column at key position 1. It is
 * built through the with factory or the no-argument constructor.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.relatorio;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class RelatorioSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "NURFE", dataType = DataType.INTEIRO)
    private BigDecimal nuRfe;
    
    public RelatorioSkwID() {}

    private RelatorioSkwID(BigDecimal nuRfe) {
        this.nuRfe = nuRfe;
    }

    public static RelatorioSkwID with(BigDecimal nuRfe) {
        return new RelatorioSkwID(nuRfe);
    }

    public BigDecimal getNuRfe() {
        return nuRfe;
    }

}
