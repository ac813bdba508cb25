/*
 * Maps product rows of TGFPRO, keyed by ProdutoSkwID, with columns for description, default unit,
 * group, default location, minimum grouping, stock-control type, grade, value decimals and kit
 * settings. Besides the columns, it holds alternative units, kit components and two pricing flags,
 * all of which start empty or false when the entity is built. The factory method fills only the
 * column fields listed in its signature.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.produto;

import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.componentes.ProdutoComponenteKitSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.volumealternativo.VolumeAlternativoSkwEntity;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.NativeInstance;
import io.codetec.persistence.annotation.NativeTable;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;
import java.util.List;

/**
 * Maps TGFPRO rows. Fields annotated with Field come from the table. The lists and the two flags
 * have no column and are filled by ProdutoObsanoRepository.postLoad after loading.
 */
@NativeInstance(
        name = "Produto",
        description = "Produto"
)
@NativeTable(
        name = "TGFPRO"
)
public class ProdutoSkwEntity extends SkwEntity<ProdutoSkwID, Object>  {

    @Field(
            name = "DESCRPROD",
            dataType = DataType.TEXTO
    )
    private String descricao;

    @Field(
            name = "CODVOL",
            dataType = DataType.TEXTO
    )
    private String unidadePadrao;

    @Field(
            name = "CODGRUPOPROD",
            dataType = DataType.INTEIRO
    )
    private BigDecimal codGrupoProd;

    @Field(
            name = "CODLOCALPADRAO",
            dataType = DataType.INTEIRO
    )
    private BigDecimal codLocalPadrao;

    /**
     * Declared as DECIMAL, unlike the other numeric columns here, which are INTEIRO and still held
     * as BigDecimal.
     */
    @Field(
            name = "AGRUPMIN",
            dataType = DataType.DECIMAL
    )
    private BigDecimal agrupamentoMinimo;

    @Field(
            name = "TIPCONTEST",
            dataType = DataType.TEXTO
    )
    private String tipoControleEstoque;

    @Field(
            name = "IDGRADE",
            dataType = DataType.INTEIRO
    )
    private BigDecimal configuracaoGradeID;

    @Field(
            name = "DECVLR",
            dataType = DataType.INTEIRO
    )
    private BigDecimal decimaisParaValor;

    private List<VolumeAlternativoSkwEntity> unidadeAlternativas;

    @Field(
            name = "TIPOKIT",
            dataType = DataType.TEXTO
    )
    private String tipokit;

    /**
     * A non-null value is the only condition that makes postLoad load the kit flags and
     * components.
     */
    @Field(
            name = "CODCONFKIT",
            dataType = DataType.INTEIRO
    )
    private BigDecimal configuracaoKit;

    /**
     * True only when the kit configuration's SOMAPRECOCOMPKIT is exactly "S"; otherwise it stays
     * at the boolean default false.
     */
    private boolean somaPrecoComponentes;

    /**
     * True only when the kit configuration's UTILPRECOABACOMP is exactly "S"; otherwise false.
     */
    private boolean utilizaPrecoAbaComponentes;

    /**
     * Remains null for products without a kit configuration, since postLoad never sets it for
     * them.
     */
    private List<ProdutoComponenteKitSkwEntity> componenteKit;

    /**
     * Empty constructor, used when an instance is created before its fields are filled, with every
     * field null or false.
     */
    public ProdutoSkwEntity() {
    }

    /**
     * Passes the key to the SkwEntity constructor. tipokit, configuracaoKit, both lists and both
     * flags are left unset, so an entity built here looks like a product without a kit until they
     * are set.
     */
    private ProdutoSkwEntity(final ProdutoSkwID id, final String descricao, final String unidadePadrao, final BigDecimal codGrupoProd, BigDecimal codLocalPadrao, final BigDecimal agrupamentoMinimo, final String tipoControleEstoque, final BigDecimal idGrade, final BigDecimal decimaisParaValor) {
        super(id);
        this.descricao = descricao;
        this.unidadePadrao = unidadePadrao;
        this.codGrupoProd = codGrupoProd;
        this.codLocalPadrao = codLocalPadrao;
        this.agrupamentoMinimo = agrupamentoMinimo;
        this.tipoControleEstoque = tipoControleEstoque;
        this.configuracaoGradeID = idGrade;
        this.decimaisParaValor = decimaisParaValor;
    }

    public static ProdutoSkwEntity with(final ProdutoSkwID id, final String descricao, final String unidadePadrao, final BigDecimal codGrupoProd, BigDecimal codLocalPadrao, final BigDecimal agrupamentoMinimo, final String tipoControleEstoque, final BigDecimal idGrade, final BigDecimal decimaisParaValor) {
        return new ProdutoSkwEntity(id, descricao, unidadePadrao, codGrupoProd, codLocalPadrao, agrupamentoMinimo, tipoControleEstoque, idGrade, decimaisParaValor);
    }

    public String getDescricao() {
        return descricao;
    }

    public String getUnidadePadrao() {
        return unidadePadrao;
    }

    public BigDecimal getCodGrupoProd() {
        return codGrupoProd;
    }

    /**
     * Produces no aggregate and returns null on every call, so callers must read the getters
     * instead of converting to a domain object.
     */
    @Override
    public <Object> Object toAggregate() {
        return null;
    }

    /**
     * Null until postLoad or a caller sets the list.
     */
    public List<VolumeAlternativoSkwEntity> getUnidadeAlternativas() {
        return unidadeAlternativas;
    }

    public void setUnidadeAlternativas(final List<VolumeAlternativoSkwEntity> unidadeAlternativas) {
        this.unidadeAlternativas = unidadeAlternativas;
    }

    public BigDecimal getCodLocalPadrao() {
        return codLocalPadrao;
    }

    public BigDecimal getAgrupamentoMinimo() {
        return agrupamentoMinimo;
    }

    public String getTipoControleEstoque() {
        return tipoControleEstoque;
    }

    public BigDecimal getConfiguracaoGradeID() {
        return configuracaoGradeID;
    }

    public BigDecimal getDecimaisParaValor() {
        return decimaisParaValor;
    }

    public boolean isSomaPrecoComponentes() {
        return somaPrecoComponentes;
    }

    public void setSomaPrecoComponentes(final boolean somaPrecoComponentes) {
        this.somaPrecoComponentes = somaPrecoComponentes;
    }

    public boolean isUtilizaPrecoAbaComponentes() {
        return utilizaPrecoAbaComponentes;
    }

    public void setUtilizaPrecoAbaComponentes(final boolean utilizaPrecoAbaComponentes) {
        this.utilizaPrecoAbaComponentes = utilizaPrecoAbaComponentes;
    }

    public String getTipokit() {
        return tipokit;
    }

    public BigDecimal getConfiguracaoKit() {
        return configuracaoKit;
    }

    public List<ProdutoComponenteKitSkwEntity> getComponenteKit() {
        return componenteKit;
    }

    public void setComponenteKit(final List<ProdutoComponenteKitSkwEntity> componenteKit) {
        this.componenteKit = componenteKit;
    }
}
