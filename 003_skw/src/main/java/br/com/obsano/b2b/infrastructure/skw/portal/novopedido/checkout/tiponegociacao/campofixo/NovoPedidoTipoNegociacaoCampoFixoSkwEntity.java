/*
 * Maps a ZDBCFT row to the domain fixed field of a new order's negotiation type. The composite key
 * lives in NovoPedidoTipoNegociacaoCampoFixoSkwID and is handed to the superclass, while this
 * class adds only the table code and the field code. Rows are built through with. toAggregate
 * turns a row back into the domain object using the key and the field code only, so codTabela
 * never reaches the domain.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixo;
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
 * The first relation ties CODCGP and CODCTL to a table row. On the form it limits choices to the
 * portal's table whose code equals the CODCTLNEG stored on the ZDBNPD row with the same portal,
 * order and profile. The second relation ties CODCGP, CODCTL and CODCTB to a table field, limited
 * to fields of the portal and of the CODCTL already on the form, so the field list depends on the
 * table chosen first.
 */
@Instance(
        name = "ZdnNovoPedidoCampoFixoTipoNeg",
        description = "Campos fixos de tipo de negociação",
        relationships = {
                // CTL: tabela de negociação definida no novo pedido
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        remove = false,
                        expression = "@form-filter[CODCGP = form.CODCGP  " +
                                " AND this.CODCTL = (SELECT CODCTLNEG FROM ZDBNPD WHERE CODCGP = form.CODCGP  " +
                                  " AND  CODNPD = form.CODNPD AND PERFIL = form.PERFIL )]",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                        }),

                //CTB
                @Relation(
                        toEntity = TabelaCampoSkwEntity.class,
                        remove = false,
                        expression = "@form-filter[" +
                                "this.CODCGP = form.CODCGP " +
                                "AND this.CODCTL = form.CODCTL" +
                                "]",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                @RelationField(localName = "CODCTB", targetName = "CODCTB"),
                        })

        })
@Table(name = "ZDBCFT", description = "Campos fixos de tipo de negociação", sequenceType = SequenceType.MANUAL)
public class NovoPedidoTipoNegociacaoCampoFixoSkwEntity extends
        SkwEntity<NovoPedidoTipoNegociacaoCampoFixoSkwID, NovoPedidoTipoNegociacaoCampoFixo> {

    // Not a key column; it only records which table the field belongs to, and toAggregate drops
    // it.
    @Field(name = "CODCTL", description = "Tabela", dataType = DataType.INTEIRO, order = 5)
    private BigDecimal codTabela;

    // Marked required through the requerido property; toAggregate reads it with toString, so a
    // null value throws NullPointerException there.
    @Field(name = "CODCTB", description = "Campo", dataType = DataType.INTEIRO, order = 6,
            properties = {
                    @FieldProperty(name = "requerido", value = "S")
            })
    private BigDecimal codCampo;

    // Leaves both columns unset, so toAggregate on such an instance fails at codCampo until it is
    // filled.
    public NovoPedidoTipoNegociacaoCampoFixoSkwEntity() {
    }

    private NovoPedidoTipoNegociacaoCampoFixoSkwEntity(
            final NovoPedidoTipoNegociacaoCampoFixoSkwID identifier,
            final BigDecimal codTabela,
            final BigDecimal codCampo) {

        super(identifier);
        this.codTabela = codTabela;
        this.codCampo = codCampo;
    }

    // The only way in this code to build a filled entity; the private constructor passes the key
    // to SkwEntity before storing the two columns.
    public static NovoPedidoTipoNegociacaoCampoFixoSkwEntity with(
            final NovoPedidoTipoNegociacaoCampoFixoSkwID identifier,
            final BigDecimal codTabela,
            final BigDecimal codCampo) {

        return new NovoPedidoTipoNegociacaoCampoFixoSkwEntity(identifier, codTabela, codCampo);
    }

    @Override
    public NovoPedidoTipoNegociacaoCampoFixo toAggregate() {

        // The field code travels as text: a stored 12 becomes "12", while a value held with scale,
        // such as 12.0, becomes "12.0".
        return NovoPedidoTipoNegociacaoCampoFixo.from(this.getId().toIdentifier(), this.codCampo.toString());
    }

    public BigDecimal getCodTabela() {
        return codTabela;
    }

    public BigDecimal getCodCampo() {
        return codCampo;
    }
}
