/*
 * Primary key for Instancia rows, a single integer column "numero" held as a BigDecimal. Unlike
 * CampoSkwID, it has no conversion to a domain identifier.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.instancia;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class InstanciaSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "numero", dataType = DataType.INTEIRO)
    private BigDecimal nuInstancia;

    public InstanciaSkwID() {
    }

    private InstanciaSkwID(BigDecimal nuInstancia) {
        this.nuInstancia = nuInstancia;
    }

    /**
     * Wraps the given number without checks, so a null key is accepted here.
     */
    public static InstanciaSkwID with(BigDecimal nuInstancia) {
        return new InstanciaSkwID(nuInstancia);
    }

    public BigDecimal getNuInstancia() {
        return nuInstancia;
    }
}
