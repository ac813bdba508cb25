/*
 * Maps a TGFVOA row, exposed as the "VolumeAlternativo" instance, to an entity that holds the
 * DIVIDEMULTIPLICA, QUANTIDADE and MULTIPVLR columns. The key, product code plus CODVOL, is held
 * in VolumeAlternativoSkwID. Instances are built with the with factory, because the full
 * constructor is private, or through the no-argument constructor. The getters return the column
 * values exactly as they are stored.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.produto.volumealternativo;

import br.com.obsano.b2b.domain.sankhya.produto.volumeanternativo.VolumeAlternativo;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.NativeField;
import io.codetec.persistence.annotation.NativeInstance;
import io.codetec.persistence.annotation.NativeTable;

import java.math.BigDecimal;

@NativeInstance(name = "VolumeAlternativo", description = "Volumes Alternativos")
@NativeTable(name = "TGFVOA")
public class VolumeAlternativoSkwEntity extends SkwEntity<VolumeAlternativoSkwID, VolumeAlternativo> {

    /**
     * Holds the DIVIDEMULTIPLICA column text as stored, without interpreting it.
     */
    @NativeField(name = "DIVIDEMULTIPLICA")
    private String operacao;

    @NativeField(name = "QUANTIDADE")
    private BigDecimal quantidade;

    @NativeField(name = "MULTIPVLR")
    private BigDecimal multiplicadorValor;

    public VolumeAlternativoSkwEntity() {}

    private VolumeAlternativoSkwEntity(VolumeAlternativoSkwID id, String operacao, BigDecimal quantidade, BigDecimal multiplicadorValor) {
        super(id);
        this.operacao = operacao;
        this.quantidade = quantidade;
        this.multiplicadorValor = multiplicadorValor;
    }

    /**
     * The arguments follow the constructor order: key, operation, quantity, then value multiplier.
     */
    public static VolumeAlternativoSkwEntity with(VolumeAlternativoSkwID id, String operacao, BigDecimal quantidade, BigDecimal multiplicadorValor) {
        return new VolumeAlternativoSkwEntity(id, operacao, quantidade, multiplicadorValor);
    }

    public String getOperacao() {
        return operacao;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public BigDecimal getMultiplicadorValor() {
        return multiplicadorValor;
    }

    @Override
    public VolumeAlternativo toAggregate() {
        return null;
    }
    
}
