/*
 * Maps rows of table ZDBCFE to a table code and a required field code. Each row is keyed by
 * portal, new-order code, profile and address reference. The @Instance relations limit which table
 * and field rows can be picked for a row. with() builds a filled entity, and toAggregate() turns
 * it into the domain object, which keeps the identifier and the field code but not the table code.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.endereco.campofixo;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.campofixo.NovoPedidoEnderecoCampoFixo;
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
 * The first relation allows only the table whose CODCTL equals CODCTLEND of the ZDBNPD row with
 * the same portal, new-order code and profile. The second allows only fields of that portal and
 * table. Both join on CODCGP and CODCTL, and the second also joins on CODCTB.
 */
@Instance(
        name = "ZdnNovoPedidoCampoFixoEndereco",
        description = "Campos fixos de endereço",
        relationships = {
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        expression = "@form-filter[CODCGP = form.CODCGP   AND this.CODCTL = (SELECT CODCTLEND FROM ZDBNPD WHERE CODCGP = form.CODCGP   AND  CODNPD = form.CODNPD AND PERFIL = form.PERFIL )]",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL")
                        }
                ),
                @Relation(
                        toEntity = TabelaCampoSkwEntity.class,
                        expression = "@form-filter[this.CODCGP = form.CODCGP AND this.CODCTL = form.CODCTL ]",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                @RelationField(localName = "CODCTB", targetName = "CODCTB")
                        }
                )
        }
)
@Table(name = "ZDBCFE",
        description = "Campos fixos de endereço",
        sequenceType = SequenceType.MANUAL)
public class NovoPedidoEnderecoCampoFixoSkwEntity extends SkwEntity<NovoPedidoEnderecoCampoFixoSkwID, NovoPedidoEnderecoCampoFixo> {

    // Table code, stored in column CODCTL as an integer. It is the join column shared by both
    // relations and the value the first relation compares with CODCTLEND.
    @Field(name = "CODCTL", description = "Tabela", dataType = DataType.INTEIRO, order = 5)
    private BigDecimal codTabela;

    // Field code, stored in column CODCTB and marked as required. It is the only non-key value
    // that toAggregate passes on, and it is passed as text.
    @Field(name = "CODCTB", description = "Campo", dataType = DataType.INTEIRO, order = 6,
            properties = { @FieldProperty(name = "requerido", value = "S") })
    private BigDecimal codCampo;

    // Leaves both codes unset. toAggregate then throws NullPointerException on codCampo.toString()
    // until a field code is assigned.
    public NovoPedidoEnderecoCampoFixoSkwEntity() {
        super();
    }

    // Passes the key to SkwEntity's constructor and stores both codes as given, without checks.
    private NovoPedidoEnderecoCampoFixoSkwEntity(NovoPedidoEnderecoCampoFixoSkwID id,
                                                 BigDecimal codTabela, BigDecimal codCampo) {
        super(id);
        this.codTabela = codTabela;
        this.codCampo = codCampo;
    }

    // The only public way to build a filled entity. It forwards its arguments to the private
    // constructor.
    public static NovoPedidoEnderecoCampoFixoSkwEntity with(NovoPedidoEnderecoCampoFixoSkwID id,
                                                            BigDecimal codTabela, BigDecimal codCampo) {
        return new NovoPedidoEnderecoCampoFixoSkwEntity(id, codTabela, codCampo);
    }

    // Combines the key's toIdentifier() with codCampo as a string. For example, CODCTB 42 yields
    // "42". codTabela is not carried into the aggregate.
    @Override
    public NovoPedidoEnderecoCampoFixo toAggregate() {
        return NovoPedidoEnderecoCampoFixo.from(getId().toIdentifier(),
                codCampo.toString());
    }

    public BigDecimal getCodTabela() {
        return codTabela;
    }

    public BigDecimal getCodCampo() {
        return codCampo;
    }
}
