/*
 * Maps a row of table ZDBCDF to a conditional of a form and converts it into the domain
 * FormularioCondicional. Scalar columns live in annotated fields, while the scenario and action
 * sets are not columns: the repository's postLoad sets them, and toAggregate passes them on to the
 * aggregate after building it. Both collection getters and setters pass their value through
 * SkwEntitySet.getValueOrEmpty, so a conditional with no children set converts with empty sets
 * rather than nulls.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional;

import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicional;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.FormularioCondicionalAcao;
import br.com.obsano.b2b.domain.portal.formulario.condicional.cenario.FormularioCondicionalCenario;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.FormularioCondicionalAcaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.cenario.FormularioCondicionalCenarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.types.FormularioCondicionalRegraSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.types.FormularioCondicionalSkwType;

import com.sankhya.util.BigDecimalUtil;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.SkwEntitySet;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

/**
 * Both relations join on all three key columns, so a scenario or action row belongs to one
 * conditional, matching the key the repository passes to its child finders. The table names
 * CODCDF, the third key column, as its sequence field.
 */
@Instance(
        name = "ZdnFormularioCondicional",
        description = "Condicionais de formulário",
        relationships = {
                @Relation(
                        toEntity = FormularioCondicionalCenarioSkwEntity.class,
                        expression = "@ref-param[description=Cenários; include-in-deep-copy=true]",
                        remove = true,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFRM", targetName = "CODFRM"),
                                @RelationField(localName = "CODCDF", targetName = "CODCDF"),
                        }
                ),
                @Relation(
                        toEntity = FormularioCondicionalAcaoSkwEntity.class,
                        expression = "@ref-param[description=Ações; include-in-deep-copy=true]",
                        remove = true,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFRM", targetName = "CODFRM"),
                                @RelationField(localName = "CODCDF", targetName = "CODCDF"),
                        }
                )
        }
)
@Table(
        name = "ZDBCDF",
        description = "Condicionais de formulário",
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = "CODCDF"
)
public class FormularioCondicionalSkwEntity extends SkwEntity<FormularioCondicionalSkwID, FormularioCondicional> {

    // TITULO is marked requerido. The order attribute puts TIPO at 1 and ORDEM at 2, so the
    // annotated order differs from the order of declaration here.
    @Field(
            name = "TITULO",
            description = "Título",
            dataType = DataType.TEXTO,
            order = 0,
            properties = @FieldProperty(name = "requerido", value = "S")
    )
    private String titulo;

    // ORDEM is not marked required, so toAggregate reads a missing value as 0. Any fraction is
    // dropped: 2.7 becomes 2.
    @Field(
            name = "ORDEM",
            description = "Ordem",
            dataType = DataType.INTEIRO,
            order = 2
    )
    private BigDecimal ordem;

    // TIPO is stored as a three-letter code, and toAggregate reads the mapped type as a
    // FormularioCondicionalType. Every option value added here needs a matching type on both
    // sides.
    @Field(
            name = "TIPO",
            description = "Tipo",
            dataType = DataType.TEXTO,
            order = 1,
            properties = @FieldProperty(name = "requerido", value = "S"),
            options = {
                    @FieldOption(value = "EOC", description = "Exibir/Ocultar Campo"),
                    @FieldOption(value = "ACC", description = "Atualizar/Calcular Campo"),
                    @FieldOption(value = "AOB", description = "Ativar/Tornar campo obrigatório"),
                    @FieldOption(value = "POP", description = "Pular para/Ocultar uma página"),
                    @FieldOption(value = "APA", description = "Alterar página de agradecimento")
            }
    )
    private FormularioCondicionalSkwType tipo;

    // REGRA is stored as T or Q. toAggregate reads its mapped type as a
    // FormularioCondicionalRegraType.
    @Field(
            name = "REGRA",
            description = "Regra",
            dataType = DataType.TEXTO,
            order = 3,
            properties = @FieldProperty(name = "requerido", value = "S"),
            options = {
                    @FieldOption(value = "T", description = "Todas"),
                    @FieldOption(value = "Q", description = "Quaisquer")
            }
    )
    private FormularioCondicionalRegraSkwType regra;

    // Has no column annotation; setCenarios fills it from the repository's postLoad, and until
    // then it is null and read as empty through getCenarios.
    private SkwEntitySet<FormularioCondicionalCenarioSkwEntity, FormularioCondicionalCenario> cenarios;

    // Same rule as cenarios, filled by setAcoes.
    private SkwEntitySet<FormularioCondicionalAcaoSkwEntity, FormularioCondicionalAcao> acoes;

    // Leaves every field null, including the id, so toAggregate on such an instance fails until
    // the fields are filled.
    public FormularioCondicionalSkwEntity() {
    }

    private FormularioCondicionalSkwEntity(
            final FormularioCondicionalSkwID formularioCondicionalSkwID,
            final String titulo,
            final FormularioCondicionalSkwType tipo,
            final BigDecimal ordem,
            final FormularioCondicionalRegraSkwType regra
    ) {
        super(formularioCondicionalSkwID);
        this.titulo = titulo;
        this.tipo = tipo;
        this.ordem = ordem;
        this.regra = regra;
    }

    // The only route to the private constructor. It sets the key and the four scalar columns but
    // not cenarios or acoes, which stay null and read as empty sets.
    public static FormularioCondicionalSkwEntity with(
            final FormularioCondicionalSkwID formularioCondicionalSkwID,
            final String titulo,
            final FormularioCondicionalSkwType tipo,
            final BigDecimal ordem,
            final FormularioCondicionalRegraSkwType regra
    ) {
        return new FormularioCondicionalSkwEntity(formularioCondicionalSkwID, titulo, tipo, ordem, regra);
    }

    // Requires id, tipo and regra to be non-null; a null in any of them throws
    // NullPointerException during conversion.
    @Override
    public FormularioCondicional toAggregate() {
        // The key goes through toIdentifier, so each numeric part becomes a string in the domain
        // identifier; tipo and regra hand over their mapped domain types.
        final FormularioCondicional condicional = FormularioCondicional.with(
                this.getId().toIdentifier(),
                this.getTitulo(),
                this.getTipo().getType(),
                BigDecimalUtil.getValueOrZero(this.getOrdem()).intValue(),
                this.getRegra().getType()
        );

        // The collections are set after construction because FormularioCondicional.with takes only
        // scalar values; the getters here already turn null sets into empty ones.
        condicional.setCenarios(this.getCenarios());
        condicional.setAcoes(this.getAcoes());

        return condicional;
    }

    public String getTitulo() {
        return titulo;
    }

    public FormularioCondicionalSkwType getTipo() {
        return tipo;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }

    public SkwEntitySet<FormularioCondicionalCenarioSkwEntity, FormularioCondicionalCenario> getCenarios() {
        // Returns an empty set when cenarios is still null, so callers need not null-check.
        return SkwEntitySet.getValueOrEmpty(cenarios);
    }

    public FormularioCondicionalSkwEntity setCenarios(
            final SkwEntitySet<FormularioCondicionalCenarioSkwEntity, FormularioCondicionalCenario> cenarios
    ) {
        // Stores an empty set in place of null, so a repository passing an absent list still
        // leaves a usable collection.
        this.cenarios = SkwEntitySet.getValueOrEmpty(cenarios);
        return this;
    }

    public SkwEntitySet<FormularioCondicionalAcaoSkwEntity, FormularioCondicionalAcao> getAcoes() {
        return SkwEntitySet.getValueOrEmpty(acoes);
    }

    public FormularioCondicionalSkwEntity setAcoes(
            final SkwEntitySet<FormularioCondicionalAcaoSkwEntity, FormularioCondicionalAcao> acoes
    ) {
        // Same replacement of null with an empty set as setCenarios.
        this.acoes = SkwEntitySet.getValueOrEmpty(acoes);
        return this;
    }

    public FormularioCondicionalRegraSkwType getRegra() {
        return regra;
    }
}
