/*
 * Maps one row of ZDBOCT, an option of a table field, to and from the domain TabelaCampoOpcao. The
 * composite key lives in TabelaCampoOpcaoSkwID, while this class holds the two text columns
 * DESCRICAO and COR, and toAggregate combines both into the domain object. The @Instance relation
 * ties each row to its parent TabelaCampoSkwEntity through the same three columns the repository
 * filters on.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes;

import br.com.obsano.b2b.domain.portal.tabela.campo.opcoes.TabelaCampoOpcao;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

@Table(
    name = "ZDBOCT",
    description = "Opções de campo de tabela",
    sequenceType = SequenceType.MANUAL
)
@Instance(
    name = "ZdnTabelaCampoOpcao",
    description = "Opções de campo de tabela",
    relationships = @Relation(
        toEntity = TabelaCampoSkwEntity.class,
        remove = false,
        expression = "@ref-param[description=Campos; include-in-deep-copy=true] @form-filter[ this" +
            ".CODCGP = form.CODCGP AND this.CODCTL = form.CODCTL  AND this.CODCTB = form.CODCTB]",
        fields = {
            @RelationField(localName = "CODCGP", targetName = "CODCGP"),
            @RelationField(localName = "CODCTL", targetName = "CODCTL"),
            @RelationField(localName = "CODCTB", targetName = "CODCTB")
        }
    )
)
public class TabelaCampoOpcaoSkwEntity extends SkwEntity<TabelaCampoOpcaoSkwID, TabelaCampoOpcao> {

    @Field(
        name = "DESCRICAO",
        description = "Descrição",
        dataType = DataType.TEXTO,
        order = 0
    )
    private String descricao;
    @Field(
        name = "COR",
        description = "Cor",
        dataType = DataType.TEXTO,
        order = 1
    )
    private String cor;

    public TabelaCampoOpcaoSkwEntity() {
    }

    private TabelaCampoOpcaoSkwEntity(final TabelaCampoOpcaoSkwID id, final String descricao, final String cor) {
        super(id);
        this.descricao = descricao;
        this.cor = cor;
    }

    // The only shown way to build an entity with values; the no-argument constructor leaves the
    // key and both text fields null.
    public static TabelaCampoOpcaoSkwEntity with(final TabelaCampoOpcaoSkwID id, final String descricao, final String cor) {
        return new TabelaCampoOpcaoSkwEntity(id, descricao, cor);
    }

    @Override
    public TabelaCampoOpcao toAggregate() {
        return TabelaCampoOpcao.with(
            this.getId().toIdentifier(),
            this.descricao,
            this.cor);
    }

    public String getDescricao() {
        return this.descricao;
    }

    public String getCor() {
        return this.cor;
    }
}
