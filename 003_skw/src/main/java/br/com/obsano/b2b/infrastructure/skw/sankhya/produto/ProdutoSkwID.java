/*
 * Single-column primary key for products, CODPROD, held as BigDecimal.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.produto;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class ProdutoSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(
            name = "CODPROD",
            dataType = DataType.INTEIRO
    )
    private BigDecimal codProd;

    /**
     * Leaves codProd null until the setter or the persistence layer fills it.
     */
    public ProdutoSkwID() {
    }

    private ProdutoSkwID(final BigDecimal codProd) {
        this.codProd = codProd;
    }

    /**
     * Wraps the code as given, without checking; a null code gives a key with no value.
     */
    public static ProdutoSkwID with(final BigDecimal codProd) {
        return new ProdutoSkwID(codProd);
    }

    public BigDecimal getCodProd() {
        return codProd;
    }

    /**
     * The key stays mutable, so changing codProd after use changes the key of any entity holding
     * this instance.
     */
    public void setCodProd(BigDecimal codProd) {
        this.codProd = codProd;
    }
}
