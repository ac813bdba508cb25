/*
 * Maps one row of table ZDBACT to a table action and converts it into the domain TabelaAcao. The
 * class annotations declare the table, its automatic sequence on CODACT, and links to a parameter
 * form and to an additional module. The field annotations give each column's type, options and
 * required flag. A row is built either through the public no-argument constructor or through the
 * static with factory. toAggregate turns the loaded values into the aggregate and fills defaults
 * where optional columns are empty.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao;

import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcao;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoContextoType;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoSelecaoType;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoType;
import br.com.obsano.b2b.domain.portal.types.IconeType;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.types.TabelaAcaoSelecaoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.types.TabelaAcaoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.types.IconeSkwType;
import br.com.obsano.b2b.infrastructure.skw.sankhya.moduloadicional.ModuloAdicionalSkwEntity;

import io.codetec.persistence.SkwEntity;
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
 * Both relations join on shared columns: the form by CODCGP and CODFRM, the module by CODMODULO.
 * Both set remove = false and carry include-in-deep-copy=true in their expression.
 */
@Instance(
        name = TabelaAcaoSkwConstants.INSTANCE_NAME,
        description = TabelaAcaoSkwConstants.INSTANCE_DESCRIPTION,
        relationships = {
                @Relation(
                        toEntity = FormularioSkwEntity.class,
                        expression = "@ref-param[description=Formulário Parâmetros; include-in-deep-copy=true]this.TIPO = 'PA'",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFRM", targetName = "CODFRM")
                        }
                ),
                @Relation(
                        toEntity = ModuloAdicionalSkwEntity.class,
                        expression = "@ref-param[include-in-deep-copy=true]",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODMODULO", targetName = "CODMODULO")
                        }
                )

        }
)
@Table(
        name = TabelaAcaoSkwConstants.TABLE_NAME,
        description = TabelaAcaoSkwConstants.TABLE_DESCRIPTION,
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = "CODACT"
)
@SuppressWarnings("unused")
public class TabelaAcaoSkwEntity extends SkwEntity<TabelaAcaoSkwID, TabelaAcao> {

    //CODACT
    @Field(
            name = "NOME",
            description = "Nome",
            dataType = DataType.TEXTO,
            order = 4,
            isPresentation = true,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "__main")
            }
    )
    private String nome;

    // Required like NOME and placed on the __main tab; toAggregate passes it through unchanged.
    @Field(
            name = "TITULO",
            description = "Título",
            dataType = DataType.TEXTO,
            order = 5,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "__main")
            }
    )
    private String titulo;

    // The offered values are R and T. toAggregate calls getType() on this field without a null
    // check, so a row must have TIPO set before it is converted.
    @Field(
            name = "TIPO",
            description = "Tipo",
            dataType = DataType.TEXTO,
            order = 6,
            options = {
                    @FieldOption(value = "R", description = "Registro", order = 0),
                    @FieldOption(value = "T", description = "Tabela", order = 1)
            },
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
            }
    )
    private TabelaAcaoSkwType tipo;

    // Stored as a BigDecimal although typed INTEIRO. toAggregate converts it with intValue, so 3
    // stays 3, a fractional 3.7 becomes 3, and a null ordem becomes 0.
    @Field(
            name = "ORDEM",
            description = "Ordem",
            dataType = DataType.INTEIRO,
            order = 7,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
            }
    )
    private BigDecimal ordem;

    // Optional icon code chosen from twelve options. A null icon becomes a null icon type in the
    // aggregate.
    @Field(
            name = "ICONE",
            description = "Ícone",
            dataType = DataType.TEXTO,
            order = 8,
            options = {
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
            }
    )
    private IconeSkwType icone;

    // Not required, so it may be null. In that case toAggregate passes null as the selection type
    // instead of calling getType().
    @Field(
            name = "SELECAO",
            description = "Seleção",
            dataType = DataType.TEXTO,
            order = 9,
            options = {
                    @FieldOption(value = "U", description = "Único registro", order = 0),
                    @FieldOption(value = "M", description = "Múltiplos registros", order = 1),
                    @FieldOption(value = "N", description = "Nenhum", order = 2)
            },
            properties = {
                    @FieldProperty(name = "requerido", value = "N"),
            }
    )
    private TabelaAcaoSelecaoSkwType selecao;

    // Together with CODCGP, this column joins to the parameter form in the @Instance relation. The
    // aggregate receives it as a string, so 15 becomes "15", and gets null when the column is
    // empty.
    @Field(
            name = "CODFRM",
            description = "Formulario (Parâmetros)",
            dataType = DataType.INTEIRO,
            order = 10
    )
    private BigDecimal formularioParametroID;

    // Joins to the additional module relation. toAggregate passes it as BigDecimal.toString(), so
    // 5 becomes "5", or as null.
    @Field(
            name = "CODMODULO",
            description = "Módulo java",
            dataType = DataType.INTEIRO,
            order = 11
    )
    private BigDecimal codModulo;

    // Text column passed to the aggregate unchanged, next to the module code.
    @Field(
            name = "CLASSE",
            description = "Classe",
            dataType = DataType.TEXTO,
            order = 12
    )
    private String classe;

    // Long text column that toAggregate passes to the aggregate unchanged.
    @Field(
            name = "REGRA",
            description = "Regra de exibição",
            dataType = DataType.TEXTO_LONGO,
            order = 13
    )
    private String regra;

    // Leaves every column field null.
    public TabelaAcaoSkwEntity() {

    }

    // Sets the ID through the superclass, then seven columns. icone, codModulo and classe are not
    // parameters, so they stay null on an entity built this way.
    private TabelaAcaoSkwEntity(
            final TabelaAcaoSkwID acaoTabelaSkwID,
            final String nome,
            final String titulo,
            final TabelaAcaoSkwType tipo,
            final BigDecimal ordem,
            final TabelaAcaoSelecaoSkwType selecao,
            final BigDecimal formularioParametroID,
            final String regra
    ) {
        super(acaoTabelaSkwID);
        this.nome = nome;
        this.titulo = titulo;
        this.tipo = tipo;
        this.ordem = ordem;
        this.selecao = selecao;
        this.formularioParametroID = formularioParametroID;
        this.regra = regra;
    }

    // Static factory and the only way from outside the class to reach the private constructor.
    // Every argument passes through unchanged.
    public static TabelaAcaoSkwEntity with(
            TabelaAcaoSkwID acaoTabelaSkwID,
            final String nome,
            final String titulo,
            final TabelaAcaoSkwType tipo,
            final BigDecimal ordem,
            final TabelaAcaoSelecaoSkwType selecao,
            final BigDecimal formularioParametroID,
            final String regra
    ) {
        return new TabelaAcaoSkwEntity(acaoTabelaSkwID, nome, titulo, tipo, ordem, selecao, formularioParametroID, regra);
    }

    @Override
    public TabelaAcao toAggregate() {
        // contexto is fixed to CUSTOM whatever the row holds, and the ID goes through toIdentifier
        // so the aggregate sees string codes. For example, a row with ordem 2, selecao null and
        // CODMODULO 5 yields order 2, a null selection and module "5".
        final TabelaAcao tabelaAcao = TabelaAcao.with(
                this.getId().toIdentifier(),
                this.getNome(),
                this.getTitulo(),
                this.getTipo().getType(),
                this.getSelecao() != null ? this.getSelecao().getType() : null,
                this.getOrdem() != null ? this.getOrdem().intValue() : 0,
                this.getCodModulo() != null ? this.getCodModulo().toString() : null,
                this.getClasse(),
                this.getFormularioParametroID() != null ? String.valueOf(this.getFormularioParametroID()) : null,
                TabelaAcaoContextoType.CUSTOM,
                this.getRegra(),
                this.getIcone() != null ? this.getIcone().getType() : null
        );

        return tabelaAcao;
    }


    public String getNome() {
        return nome;
    }

    public TabelaAcaoSkwType getTipo() {
        return tipo;
    }

    public BigDecimal getFormularioParametroID() {
        return formularioParametroID;
    }

    public BigDecimal getCodModulo() {
        return codModulo;
    }

    public String getClasse() {
        return classe;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public BigDecimal getOrdem() {
        return this.ordem;
    }

    public TabelaAcaoSelecaoSkwType getSelecao() {
        return selecao;
    }

    public String getRegra() {
        return regra;
    }

    public IconeSkwType getIcone() {
        return icone;
    }
}
