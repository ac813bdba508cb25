/*
 * Persists the flexible product fields of a novo pedido in table ZDBCFX; each row names a table
 * (CODCTL), a field of that table (CODCTB) and a display order. The @Instance relations limit the
 * choice of table to the one referenced by the matching ZDBNPD row, and the choice of field to the
 * fields of that table. The key comes from NovoPedidoProdutoCampoFlexSkwID, with CODCFX filled by
 * the automatic sequence. The static with factory builds rows, and toAggregate turns a row into
 * the domain NovoPedidoProdutoCampoFlex.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campoflexivel;

import br.com.obsano.b2b.domain.portal.novopedido.produto.campoflexivel.NovoPedidoProdutoCampoFlex;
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
 * The first relation filters TabelaSkwEntity to rows of the form's portal whose CODCTL equals the
 * CODCTLPROD of the ZDBNPD row that has the form's CODCGP, CODNPD and PERFIL. The second filters
 * TabelaCampoSkwEntity to the form's portal and table, excludes rows with TIPO 'C', and joins on
 * all three code columns.
 */
@Instance(
        name = "ZdnNovoPedidoCampoFlexProduto",
        description = "Campos flexíveis de produto",
        relationships = {
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        expression = "@form-filter[CODCGP = form.CODCGP AND this.CODCTL = (SELECT CODCTLPROD FROM ZDBNPD WHERE CODCGP = form.CODCGP AND  CODNPD = form.CODNPD AND PERFIL = form.PERFIL )]",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL")
                        },
                        remove = false
                ),
                @Relation(
                        toEntity = TabelaCampoSkwEntity.class,
                        expression = "@form-filter[this.CODCGP = form.CODCGP AND this.CODCTL = form.CODCTL AND this.TIPO <> 'C' ]",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                @RelationField(localName = "CODCTB", targetName = "CODCTB")
                        },
                        remove = false
                )
        }
)
@Table(name = "ZDBCFX", description = "Campos flexíveis de produto", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODCFX")
public class NovoPedidoProdutoCampoFlexSkwEntity extends SkwEntity<NovoPedidoProdutoCampoFlexSkwID, NovoPedidoProdutoCampoFlex> {

    // Field orders 5 to 7 continue after the four key columns, which take orders 1 to 4 in the ID
    // class.
    @Field(
            name = "CODCTL",
            description = "Tabela",
            dataType = DataType.INTEIRO,
            properties = @FieldProperty(name = "requerido", value = "S"),
            order = 5
    )
    private BigDecimal codTabela;

    @Field(
            name = "CODCTB",
            description = "Campo",
            dataType = DataType.INTEIRO,
            properties = @FieldProperty(name = "requerido", value = "S"),
            order = 6
    )
    private BigDecimal codCampo;

    @Field(
            name = "ORDEM",
            description = "Ordem",
            dataType = DataType.INTEIRO,
            properties = @FieldProperty(name = "requerido", value = "S"),
            order = 7
    )
    private BigDecimal ordem;

    public NovoPedidoProdutoCampoFlexSkwEntity() {}

    private NovoPedidoProdutoCampoFlexSkwEntity(final NovoPedidoProdutoCampoFlexSkwID id,
                                                final BigDecimal codTabela,
                                                final BigDecimal codCampo,
                                                final BigDecimal ordem) {
        super(id);
        this.codTabela = codTabela;
        this.codCampo = codCampo;
        this.ordem = ordem;
    }

    public static NovoPedidoProdutoCampoFlexSkwEntity with(final NovoPedidoProdutoCampoFlexSkwID id,
                                                           final BigDecimal codTabela,
                                                           final BigDecimal codCampo,
                                                           final BigDecimal ordem) {
        return new NovoPedidoProdutoCampoFlexSkwEntity(id, codTabela, codCampo, ordem);
    }

    // Only the key, the field code and the order reach the aggregate; codTabela is dropped. The
    // field code becomes a string through BigDecimal.toString, so 12 gives "12", and a null
    // codCampo raises NullPointerException.
    @Override
    public NovoPedidoProdutoCampoFlex toAggregate() {
        return NovoPedidoProdutoCampoFlex.from(
                getId().toIdentifier(),
                this.codCampo.toString(),
                this.ordem
        );
    }

    public BigDecimal getCodTabela() {
        return codTabela;
    }

    public BigDecimal getCodCampo() {
        return codCampo;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }

}
