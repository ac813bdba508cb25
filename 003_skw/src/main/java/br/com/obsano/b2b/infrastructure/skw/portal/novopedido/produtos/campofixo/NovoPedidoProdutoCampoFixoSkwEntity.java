/*
 * Maps rows of table ZDBCFP to NovoPedidoProdutoCampoFixo aggregates. Each row is keyed by
 * NovoPedidoProdutoCampoFixoSkwID and holds a table code and a field code. The Instance annotation
 * links each row to a table entity and to a table-field entity through shared columns. toAggregate
 * turns a row into the domain object using only the key and the field code.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campofixo;

import br.com.obsano.b2b.domain.portal.novopedido.produto.campofixo.NovoPedidoProdutoCampoFixo;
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
 * The first relation joins on CODCGP and CODCTL. Its filter also requires that CODCTL equal the
 * CODCTLPROD read from ZDBNPD for the same portal, order and profile. The second relation joins on
 * CODCGP, CODCTL and CODCTB, so the chosen field must belong to the chosen table.
 */
@Instance(
    name = "ZdnNovoPedidoCampoFixoProduto",
    description = "Campos fixos de produto",
    relationships = {
        @Relation(
            toEntity = TabelaSkwEntity.class,
            expression = "@form-filter[CODCGP = form.CODCGP   AND this.CODCTL = (SELECT CODCTLPROD FROM ZDBNPD WHERE CODCGP = form.CODCGP   AND  CODNPD = form.CODNPD AND PERFIL = form.PERFIL )]",
            fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODCTL", targetName = "CODCTL")
            },
            remove = false
        ),
        @Relation(
            toEntity = TabelaCampoSkwEntity.class,
            expression = "@form-filter[this.CODCGP = form.CODCGP AND this.CODCTL = form.CODCTL ]",
            fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                @RelationField(localName = "CODCTB", targetName = "CODCTB")
            },
            remove = false
        )
    }
)
@Table(name = "ZDBCFP", description = "Campos fixos de produto", sequenceType = SequenceType.MANUAL)
public class NovoPedidoProdutoCampoFixoSkwEntity extends SkwEntity<NovoPedidoProdutoCampoFixoSkwID, NovoPedidoProdutoCampoFixo> {

    // Field orders 5 and 6 follow the four key columns, which are numbered 1 to 4 in the ID class.
    @Field(name = "CODCTL", description = "Tabela", dataType = DataType.INTEIRO, order = 5)
    private BigDecimal codTabela;

    // This field is marked required. toAggregate calls toString on it, so a null value there
    // throws NullPointerException.
    @Field(name = "CODCTB", description = "Campo", dataType = DataType.INTEIRO, order = 6, properties = {
        @FieldProperty(name = "requerido", value = "S")
    })
    private BigDecimal codCampo;

    public NovoPedidoProdutoCampoFixoSkwEntity() {
    }

    // The field values are stored as given, and the id goes to the superclass constructor.
    private NovoPedidoProdutoCampoFixoSkwEntity(NovoPedidoProdutoCampoFixoSkwID id, BigDecimal codTabela, BigDecimal codCampo) {
        super(id);
        this.codTabela = codTabela;
        this.codCampo = codCampo;
    }

    public static NovoPedidoProdutoCampoFixoSkwEntity with(NovoPedidoProdutoCampoFixoSkwID id, BigDecimal codTabela, BigDecimal codCampo) {
        return new NovoPedidoProdutoCampoFixoSkwEntity(id, codTabela, codCampo);
    }

    // codTabela is not carried into the aggregate. The field code is turned into text with
    // BigDecimal.toString, so 12 becomes "12", but a value read with scale, such as 12.0, becomes
    // "12.0".
    @Override
    public NovoPedidoProdutoCampoFixo toAggregate() {
        return NovoPedidoProdutoCampoFixo.from(
                this.getId().toIdentifier(),
                this.codCampo.toString()
        );
    }

    public BigDecimal getCodTabela() {
        return codTabela;
    }

    public BigDecimal getCodCampo() {
        return codCampo;
    }

}
