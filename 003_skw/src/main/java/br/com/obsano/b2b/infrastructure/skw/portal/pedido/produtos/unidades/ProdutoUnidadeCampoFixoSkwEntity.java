/*
 * Maps a row of table ZDBCFU, which links one reference of a new order and profile to a table and
 * field code, and converts it into the domain value ProdutoUnidadeCampoFixo. The key columns live
 * in ProdutoUnidadeCampoFixoSkwID, while this class holds only the table and field codes.
 * Instances come from the static with factory or from the empty constructor, and toAggregate turns
 * a loaded row back into the domain object.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.unidades;

import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.ProdutoUnidadeCampoFixo;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

/**
 * The first relation limits table choices to the row's portal and to the CODCTLVOL that ZDBNPD
 * holds for the form's portal, new order and profile. The second limits field choices to the
 * portal and table already on the form, so the field list depends on the chosen CODCTL.
 */
@Instance(name = "ZdnProdutoUnidadeCampoFixo", description = "Campos fixos de unidade", relationships = {
        @Relation(
                toEntity = TabelaSkwEntity.class,
                expression = "@form-filter[" +
                        "CODCGP = form.CODCGP " +
                        "  AND " +
                        "this.CODCTL = (SELECT CODCTLVOL FROM ZDBNPD WHERE CODCGP = form.CODCGP " +
                        "  AND  CODNPD = form.CODNPD AND PERFIL = form.PERFIL )]",
                remove = false,
                fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODCTL", targetName = "CODCTL")
                }),
        @Relation(
                toEntity = TabelaCampoSkwEntity.class,
                expression = "@form-filter[" +
                        "this.CODCGP = form.CODCGP " +
                        "AND " +
                        "this.CODCTL = form.CODCTL " +
                        "]",
                remove = false,
                fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                        @RelationField(localName = "CODCTB", targetName = "CODCTB")
                })
})
@Table(name = "ZDBCFU", description = "Campos fixos de unidades", sequenceType = SequenceType.MANUAL)
public class ProdutoUnidadeCampoFixoSkwEntity extends SkwEntity<ProdutoUnidadeCampoFixoSkwID, ProdutoUnidadeCampoFixo> {
    @Field(name = "CODCTL", description = "Tabela", dataType = DataType.INTEIRO, order = 5)
    private BigDecimal codTabela;
    // Marked required, which toAggregate relies on: a null field code throws NullPointerException
    // when it is converted to text.
    @Field(name = "CODCTB", description = "Campo", dataType = DataType.INTEIRO, order = 6,
        properties = @FieldProperty(name = "requerido", value = "S")
    )
    private BigDecimal codCampo;

    public ProdutoUnidadeCampoFixoSkwEntity() {
    }

    private ProdutoUnidadeCampoFixoSkwEntity(ProdutoUnidadeCampoFixoSkwID id, final BigDecimal codTabela, final BigDecimal codCampo) {
        super(id);
        this.codTabela = codTabela;
        this.codCampo = codCampo;
    }

    // The only way to set the codes from outside, since the full constructor is private; values
    // are stored as given, with no checks.
    public static ProdutoUnidadeCampoFixoSkwEntity with(ProdutoUnidadeCampoFixoSkwID id, final BigDecimal codTabela, final BigDecimal codCampo) {
        return new ProdutoUnidadeCampoFixoSkwEntity(id, codTabela, codCampo);
    }

    @Override
    public ProdutoUnidadeCampoFixo toAggregate() {
        // Only the identifier and the field code reach the domain object, and the field code goes
        // as its decimal text, so a BigDecimal of 42 becomes "42".
        return ProdutoUnidadeCampoFixo.from(this.getId().toIdentifier(), this.codCampo.toString());
    }

    public BigDecimal getCodTabela() {
        return codTabela;
    }

    public BigDecimal getCodCampo() {
        return codCampo;
    }
}
