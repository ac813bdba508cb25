/*
 * Composite primary key of a kit component row, made of six columns: product, variation, local,
 * control, stage and raw material. The PkField order fixes each column's position in the key, and
 * Field names the column and its declared data type. toIdentifier turns this key into the domain
 * ProdutoComponenteKitID, converting each BigDecimal part to a string with
 * BigDecimalUtils.toString and passing the control value through as it is, since it is already a
 * String. The public six-argument constructor takes the parts in the same order as the key
 * positions.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.produto.componentes;

import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.produto.componentes.ProdutoComponenteKitID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class ProdutoComponenteKitSkwID extends SkwIdentifier {

    /**
     * Key position 1; positions run from 1 to 6 and give the order in which the columns form the
     * key.
     */
    @PkField(order = 1)
    @Field(name = "CODPROD", dataType = DataType.INTEIRO)
    private BigDecimal id;

    @PkField(order = 2)
    @Field(name = "VARIACAO", dataType = DataType.INTEIRO)
    private BigDecimal variacao;

    @PkField(order = 3)
    @Field(name = "CODLOCAL", dataType = DataType.INTEIRO)
    private BigDecimal localID;

    /**
     * Held as a String even though the other parts are BigDecimal.
     */
    @PkField(order = 4)
    @Field(name = "CONTROLE", dataType = DataType.INTEIRO)
    private String controle;

    @PkField(order = 5)
    @Field(name = "CODETAPA", dataType = DataType.INTEIRO)
    private BigDecimal etapaID;

    @PkField(order = 6)
    @Field(name = "CODMATPRIMA", dataType = DataType.INTEIRO)
    private BigDecimal materiaPrimaID;

    public ProdutoComponenteKitSkwID() {}

    /**
     * Arguments follow the key order, so swapping two BigDecimal arguments compiles but builds a
     * different key.
     */
    public ProdutoComponenteKitSkwID(BigDecimal id, BigDecimal variacao, BigDecimal localID, String controle, BigDecimal etapaID, BigDecimal materiaPrimaID) {
        this.id = id;
        this.variacao = variacao;
        this.localID = localID;
        this.controle = controle;
        this.etapaID = etapaID;
        this.materiaPrimaID = materiaPrimaID;
    }

    /**
     * The domain identifier takes all six parts as strings in key order; only controle needs no
     * conversion.
     */
    public ProdutoComponenteKitID toIdentifier() {
        return ProdutoComponenteKitID.with(
                BigDecimalUtils.toString(this.id),
                BigDecimalUtils.toString(this.variacao),
                BigDecimalUtils.toString(this.localID),
                this.controle,
                BigDecimalUtils.toString(this.etapaID),
                BigDecimalUtils.toString(this.materiaPrimaID));
    }

    public BigDecimal getId() {
        return id;
    }

    public BigDecimal getVariacao() {
        return variacao;
    }

    public BigDecimal getLocalID() {
        return localID;
    }

    public String getControle() {
        return controle;
    }

    public BigDecimal getEtapaID() {
        return etapaID;
    }

    public BigDecimal getMateriaPrimaID() {
        return materiaPrimaID;
    }

}
