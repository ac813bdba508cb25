/*
 * Primary key for ModuloAdicionalSkwEntity: the CODMODULO column, declared with an integer data
 * type but held as a BigDecimal.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.moduloadicional;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class ModuloAdicionalSkwID extends SkwIdentifier {

    @Field(name = "CODMODULO", dataType = DataType.INTEIRO)
    @PkField(order = 1)
    private BigDecimal codModulo;

    public ModuloAdicionalSkwID() {

    }

    private ModuloAdicionalSkwID(final BigDecimal codModulo) {
        this.codModulo = codModulo;
    }

    /**
     * Stores the given code unchanged with no checks, so passing null gives a key with no value.
     */
    public static ModuloAdicionalSkwID with(final BigDecimal codModulo) {
        return new ModuloAdicionalSkwID(codModulo);
    }

    public BigDecimal getCodModulo() {
        return codModulo;
    }
}
