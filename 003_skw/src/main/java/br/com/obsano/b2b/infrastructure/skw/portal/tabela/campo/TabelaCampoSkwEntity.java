/*
 * Maps a row of ZDBCTB, one field shown in a portal table, and converts it to the TabelaCampo
 * domain object. The annotated columns hold ordering, type, presentation, mask, icon, group and
 * text transformation, and each coded type has a fixed option list. The three unannotated fields
 * and the option set are filled later by the repository's postLoad. toAggregate copies the columns
 * and the options into the domain object. The key comes from TabelaCampoSkwID, and the table's
 * automatic sequence assigns its CODCTB part.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo;

import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampo;
import br.com.obsano.b2b.domain.portal.tabela.campo.opcoes.TabelaCampoOpcao;
import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoApresentacaoType;
import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoMascaraType;
import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoTransformacaoTextoType;
import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoType;
import br.com.obsano.b2b.domain.portal.types.IconeType;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.agrupador.TabelaAgrupamentoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes.TabelaCampoOpcaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.types.TabelaCampoApresentacaoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.types.TabelaCampoMascaraSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.types.TabelaCampoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.types.TabelaCampoTransformacaoTextoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.types.IconeSkwType;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoSkwEntity;

import com.sankhya.util.BigDecimalUtil;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.SkwEntitySet;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Instances;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

/**
 * ZdnTabelaCampo declares three relations, and the ten instances ZdnTabelaCampo1 to
 * ZdnTabelaCampo10 name it as parent without relations of their own. Options join on the full key
 * CODCGP, CODCTL, CODCTB, and theirs is the only relation with remove set to true. The grouping
 * joins on portal, table and GRUPO. The Campo relation joins on NUCAMPO. Its filter keeps
 * dictionary fields whose NOMETAB is the table of the ZDBTAB row with the form's CODCGP and
 * CODCTL. It drops TIPCAMPO 'B' fields unless TIPOAPRESENTACAO is 'I'.
 */
@Instances(
        instances = {
                @Instance(name = "ZdnTabelaCampo", description = "Campos de tabela" , relationships = {
                        @Relation(
                                toEntity = TabelaCampoOpcaoSkwEntity.class,
                                expression = "@ref-param[description=Opções; include-in-deep-copy=true]",
                                remove = true,
                                fields = {
                                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                        @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                        @RelationField(localName = "CODCTB", targetName = "CODCTB")
                                }

                        ),
                        @Relation(
                                toEntity = CampoSkwEntity.class,
                                remove = false,
                                qualifier = "Campo",
                                expression = "@ref-param[include-in-deep-copy=true] @form-filter[this.NOMETAB IN (\n" +
                                        "SELECT INS.NOMETAB\n" +
                                        "FROM ZDBTAB CTL\n" +
                                        "INNER JOIN TDDINS INS ON CTL.NUINSTANCIA = INS.NUINSTANCIA\n" +
                                        "WHERE CTL.CODCGP = form.CODCGP\n" +
                                        "AND CTL.CODCTL = form.CODCTL\n" +
                                        "AND INS.NOMETAB = this.NOMETAB) AND NOT(TIPCAMPO = 'B' AND TIPOAPRESENTACAO <> 'I')]",
                                fields = @RelationField(localName = "NUCAMPO", targetName = "NUCAMPO")
                        ),
                        @Relation(
                                toEntity = TabelaAgrupamentoSkwEntity.class,
                                expression = "@ref-param[description=Agrupamento]",
                                remove = false,
                                fields = {
                                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                        @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                        @RelationField(localName = "GRUPO", targetName = "GRUPO")
                                }
                        )
                }),
                @Instance(name = "ZdnTabelaCampo1", description = "Campos de tabela", parent = "ZdnTabelaCampo"),
                @Instance(name = "ZdnTabelaCampo2", description = "Campos de tabela", parent = "ZdnTabelaCampo"),
                @Instance(name = "ZdnTabelaCampo3", description = "Campos de tabela", parent = "ZdnTabelaCampo"),
                @Instance(name = "ZdnTabelaCampo4", description = "Campos de tabela", parent = "ZdnTabelaCampo"),
                @Instance(name = "ZdnTabelaCampo5", description = "Campos de tabela", parent = "ZdnTabelaCampo"),
                @Instance(name = "ZdnTabelaCampo6", description = "Campos de tabela", parent = "ZdnTabelaCampo"),
                @Instance(name = "ZdnTabelaCampo7", description = "Campos de tabela", parent = "ZdnTabelaCampo"),
                @Instance(name = "ZdnTabelaCampo8", description = "Campos de tabela", parent = "ZdnTabelaCampo"),
                @Instance(name = "ZdnTabelaCampo9", description = "Campos de tabela", parent = "ZdnTabelaCampo"),
                @Instance(name = "ZdnTabelaCampo10", description = "Campos de tabela", parent = "ZdnTabelaCampo")
        }
)
@Table(name = "ZDBCTB", description = "Campos de tabela", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODCTB")
public class TabelaCampoSkwEntity extends SkwEntity<TabelaCampoSkwID, TabelaCampo> {

    // Points to the dictionary Campo row; the repository's postLoad uses it as the primary key for
    // its lookup, and toAggregate passes it on as a string or null.
    @Field(name = "NUCAMPO", description = "Campo", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal nuCampo;

    @Field(name = "ORDEM", description = "Ordem", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal ordem;

    @Field(name = "DESCRICAO", description = "Descrição", dataType = DataType.TEXTO, order = 2, isPresentation = true)
    private String descricao;

    // toAggregate reads getTipo().getType() directly, so tipo must be non-null before conversion;
    // the repository's postLoad sets it from the dictionary's TIPCAMPO, which replaces any value
    // loaded from this column.
    @Field(name = "TIPO", description = "Tipo", dataType = DataType.TEXTO, order = 3, options = {
            @FieldOption(value = "I", description = "Inteiro", order = 1),
            @FieldOption(value = "F", description = "Decimal", order = 2),
            @FieldOption(value = "S", description = "Texto", order = 3),
            @FieldOption(value = "B", description = "Texto grande", order = 4),
            @FieldOption(value = "C", description = "Arquivo/Imagem", order = 5),
            @FieldOption(value = "D", description = "Data", order = 6),
            @FieldOption(value = "T", description = "Data/Hora", order = 7),
            @FieldOption(value = "H", description = "Horas", order = 8),
    }, properties = @FieldProperty(name = "requerido", value = "N"))
    private TabelaCampoSkwType tipo;

    // Marked as required, and toAggregate dereferences it directly, unlike mascara, icone and the
    // text transformation, which may be null.
    @Field(name = "APRESENTACAO", description = "Apresentação", dataType = DataType.TEXTO, order = 4, options = {
            @FieldOption(value = "V", description = "Padrão", order = 0),
            @FieldOption(value = "D", description = "Exibir campo de apresentação", order = 1),
            @FieldOption(value = "A", description = "Ambos", order = 2),
    }, properties = @FieldProperty(name = "requerido", value = "S"))
    private TabelaCampoApresentacaoSkwType apresentacao;

    // Optional; a null mask becomes a null mask type in the aggregate.
    @Field(name = "MASCARA", description = "Máscara", dataType = DataType.TEXTO, order = 5, options = {
            @FieldOption(value = "C", description = "Moeda", order = 1),
            @FieldOption(value = "F", description = "CPF/CNPJ", order = 2),
            @FieldOption(value = "P", description = "Telefone", order = 3),
            @FieldOption(value = "D", description = "Data", order = 4),
            @FieldOption(value = "H", description = "Data e hora", order = 5),
            @FieldOption(value = "L", description = "Link", order = 6),
    })
    private TabelaCampoMascaraSkwType mascara;

    // Optional and placed on the Detalhe tab; a null icon becomes a null icon type in the
    // aggregate.
    @Field(name = "ICONE", description = "Ícone", dataType = DataType.TEXTO, order = 6, options = {
            @FieldOption(value = "LT", description = "Lista"),
            @FieldOption(value = "FN", description = "Financeiro"),
            @FieldOption(value = "CL", description = "Checklist"),
            @FieldOption(value = "CR", description = "Carrinho"),
            @FieldOption(value = "ED", description = "Edição"),
            @FieldOption(value = "IN", description = "Início"),
            @FieldOption(value = "PS", description = "Pessoas"),
            @FieldOption(value = "AD", description = "Adicionar"),
            @FieldOption(value = "CT", description = "Carteira"),
            @FieldOption(value = "IT", description = "Interrogação"),
            @FieldOption(value = "GC", description = "Gráfico de coluna"),
            @FieldOption(value = "GL", description = "Gráfico de Linha")
    }, properties = {
            @FieldProperty(name = "requerido", value = "N"),
            @FieldProperty(name = "UITabName", value = "Detalhe")
    })
    private IconeSkwType icone;

    // Together with the portal and table codes, this GRUPO value selects the grouping relation;
    // toAggregate copies it to the aggregate unchanged.
    @Field(name = "GRUPO", description = "Nome agrupamento", dataType = DataType.TEXTO, order = 7, properties = {
            @FieldProperty(name = "requerido", value = "N"),
            @FieldProperty(name = "UITabName", value = "Detalhe"),
            @FieldProperty(name = "cleanOnCopy", value = "S")
    })
    private String grupoID;

    // Optional three-value list; toAggregate passes a null value through as null.
    @Field(name = "TRANSFTEXTO", description = "Transformação de texto", dataType = DataType.TEXTO, order = 5, options = {
            @FieldOption(value = "CA", description = "Caixa alta", order = 1),
            @FieldOption(value = "CB", description = "Caixa baixa", order = 2),
            @FieldOption(value = "VA", description = "Valor alternado", order = 3)
    })
    private TabelaCampoTransformacaoTextoSkwType transformacaoTextoType;


    // These three fields carry no @Field annotation, unlike the columns above, so they start as
    // null, false and null. The repository's postLoad fills them from the Campo dictionary row.
    private String nomeCampo;
    private boolean calculado;
    private String expressao;

    // Filled by the repository's postLoad with the option repository's result for this field's
    // key.
    private SkwEntitySet<TabelaCampoOpcaoSkwEntity, TabelaCampoOpcao> opcoes;

    public TabelaCampoSkwEntity() {
    }

    // Leaves nuCampo, tipo, transformacaoTextoType and the postLoad fields unset, so an entity
    // built here has no type until setTipo runs, and toAggregate needs one.
    private TabelaCampoSkwEntity(TabelaCampoSkwID id, BigDecimal ordem, TabelaCampoMascaraSkwType mascara, TabelaCampoApresentacaoSkwType apresentacao, String descricao, IconeSkwType icone, String grupoID) {
        super(id);
        this.ordem = ordem;
        this.mascara = mascara;
        this.apresentacao = apresentacao;
        this.descricao = descricao;
        this.icone = icone;
        this.grupoID = grupoID;
    }

    // Static entry point to the private constructor; the arguments pass through unchanged and in
    // the same order.
    public static TabelaCampoSkwEntity with(TabelaCampoSkwID id, BigDecimal ordem, TabelaCampoMascaraSkwType mascara, TabelaCampoApresentacaoSkwType apresentacao, String descricao, IconeSkwType icone, String grupoID) {
        return new TabelaCampoSkwEntity(id, ordem, mascara, apresentacao, descricao, icone, grupoID);
    }

    @Override
    public TabelaCampo toAggregate() {
        // A null nuCampo stays null; otherwise BigDecimal.toString is used, so 1542 becomes
        // "1542".
        String nuCampo = this.nuCampo != null ? this.nuCampo.toString() : null;
        // A null ordem counts as 0, and intValue drops any fraction, so 2.9 becomes 2. The id
        // converts through TabelaCampoSkwID.toIdentifier, which needs all three key codes set.
        final TabelaCampo campo = TabelaCampo.with(
                this.getId().toIdentifier(),
                nuCampo,
                this.getDescricao(),
                BigDecimalUtil.getValueOrZero(this.getOrdem()).intValue(),
                this.getTipo().getType(),
                mascara != null ? mascara.getType() : null,
                apresentacao.getType(),
                icone != null ? icone.getType() : null,
                this.grupoID,
                transformacaoTextoType != null ? transformacaoTextoType.getType() : null
        );
        // Goes through the getter instead of the field, so the set passes through
        // SkwEntitySet.getValueOrEmpty before it reaches the aggregate.
        campo.setOpcoes(this.getOpcoes());
        return campo;
    }

    public String getNomeCampo() {
        return nomeCampo;
    }

    public String getDescricao() {
        return descricao;
    }

    public TabelaCampoSkwType getTipo() {
        return tipo;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }

    public TabelaCampoMascaraSkwType getMascara() {
        return mascara;
    }

    public TabelaCampoApresentacaoSkwType getApresentacao() {
        return apresentacao;
    }

    public SkwEntitySet<TabelaCampoOpcaoSkwEntity, TabelaCampoOpcao> getOpcoes() {
        return SkwEntitySet.getValueOrEmpty(opcoes);
    }

    public String getExpressao() {
        return expressao;
    }

    // Returns this so the call can be chained.
    public TabelaCampoSkwEntity setOpcoes(SkwEntitySet<TabelaCampoOpcaoSkwEntity, TabelaCampoOpcao> opcoes) {
        this.opcoes = SkwEntitySet.getValueOrEmpty(opcoes);
        return this;
    }

    // Filled from the dictionary's NOMECAMPO; toAggregate does not copy it to the aggregate.
    public void setNomeCampo(String nomeCampo) {
        this.nomeCampo = nomeCampo;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    // The repository's postLoad calls this with the type from the dictionary's TIPCAMPO, replacing
    // what TIPO held.
    public void setTipo(TabelaCampoSkwType tipo) {
        this.tipo = tipo;
    }

    // Filled from the dictionary's EXPRESSAO; like nomeCampo and calculado, it stays on this
    // entity and toAggregate does not copy it.
    public void setExpressao(String expressao) {
        this.expressao = expressao;
    }

    public boolean isCalculado() {
        return calculado;
    }

    // postLoad sets this to true only when the dictionary's CALCULADO is exactly "S".
    public void setCalculado(boolean calculado) {
        this.calculado = calculado;
    }

    public IconeSkwType getIcone() {
        return icone;
    }

    public String getGrupoID() {
        return grupoID;
    }

    public TabelaCampoTransformacaoTextoSkwType getTransformacaoTextoType() {
        return transformacaoTextoType;
    }

    public void setTransformacaoTextoType(TabelaCampoTransformacaoTextoSkwType transformacaoTextoType) {
        this.transformacaoTextoType = transformacaoTextoType;
    }

    // Null unless it was loaded from the row; the static factory never sets it.
    public BigDecimal getNuCampo() {
        return nuCampo;
    }
}
