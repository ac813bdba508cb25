/*
 * Maps one row of the ZDBCFR form-field table onto the domain FormularioCampo. The annotations
 * declare each column with its data type, UI tab or group and allowed codes. The Instance
 * annotation declares how the row joins, by composite key, to table columns, tables, form pages,
 * forms, options and dependencies. An entity starts either empty, through the public constructor,
 * or fully filled, through the static with factory, which forwards to the private constructor.
 * Typed keys, search-column descriptions and the three child sets sit in plain fields that only
 * their setters fill. toAggregate reads the stored columns, applies a default per column, and
 * passes everything, child sets included, to FormularioCampo.with in one positional call.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.formulario.campo.dependencia.FormularioCampoDependencia;
import br.com.obsano.b2b.domain.portal.formulario.campo.opcao.FormularioCampoOpcao;
import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoModoEdicaoType;
import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoOpcaoType;
import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoType;
import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoValidacaoType;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.types.ImagemType;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.dependencia.FormularioCampoDependenciaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.opcao.FormularioCampoOpcaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.types.FormularioCampoModoEdicaoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.types.FormularioCampoOpcaoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.types.FormularioCampoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.types.FormularioCampoValidacaoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.ImagemSkwType;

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
import io.codetec.persistence.type.PresentationType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

/**
 * All thirteen relations join on CODCGP first, then on the columns that scope the target. Eight of
 * them point at TabelaCampoSkwEntity and differ only by qualifier and by which local column
 * supplies CODCTB: CAMPODESCR, CAMPOCHAVE, CAMPOIMAGEMPESQ, and CAMPOPESQ1 to CAMPOPESQ5. Their
 * form-filter expressions compare this.CODCTL and this.CODCGP with the form's values, and only the
 * CAMPODESCR one also requires TIPO = 'S'. The page relation is the only one without
 * include-in-deep-copy. Only the dependency and option relations set remove = true.
 */
@Instance(
        name = "ZdnFormularioCampo",
        description = "Campos de formulário",
        relationships = {
                @Relation(
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                @RelationField(localName = "CAMPODESCR", targetName = "CODCTB"),
                        },
                        qualifier = "ZdnTabelaCampo",
                        toEntity = TabelaCampoSkwEntity.class,
                        remove = false,
                        expression = "@ref-param[include-in-deep-copy=true] @form-filter[this.CODCTL = form.CODCTL AND this.CODCGP = form.CODCGP AND TIPO = 'S']"
                ),
                @Relation(
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                @RelationField(localName = "CAMPOCHAVE", targetName = "CODCTB"),
                        },
                        qualifier = "ZdnTabelaCampo1",
                        toEntity = TabelaCampoSkwEntity.class,
                        remove = false,
                        expression = "@ref-param[include-in-deep-copy=true] @form-filter[ this.CODCTL = form.CODCTL AND this.CODCGP = form.CODCGP ]"
                ),
                @Relation(
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                        },
                        qualifier = "ZdnTabela",
                        toEntity = TabelaSkwEntity.class,
                        remove = false,
                        expression = "@ref-param[include-in-deep-copy=true] @form-filter[ this.CODCGP = form.CODCGP ]"
                ),
                @Relation(
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFRM", targetName = "CODFRM"),
                                @RelationField(localName = "CODPFR", targetName = "CODPFR"),
                        },
                        remove = false,
                        expression = "@form-filter[CODCGP = form.CODCGP AND  CODFRM = form.CODFRM]",
                        toEntity = FormularioPaginaSkwEntity.class
                ),
                @Relation(
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFRM", targetName = "CODFRM"),
                                @RelationField(localName = "CODCFR", targetName = "CODCFR"),
                        },
                        remove = true,
                        expression = "@ref-param[description=Dependências; include-in-deep-copy=true]",
                        toEntity = FormularioCampoDependenciaSkwEntity.class
                ),
                @Relation(
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFRM", targetName = "CODFRM"),
                                @RelationField(localName = "CODCFR", targetName = "CODCFR"),
                        },
                        remove = true,
                        expression = "@ref-param[description=Opções; include-in-deep-copy=true]",
                        toEntity = FormularioCampoOpcaoSkwEntity.class
                ),
                @Relation(
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODSBF", targetName = "CODFRM"),
                        },
                        remove = false,
                        expression = "@ref-param[include-in-deep-copy=true]",
                        toEntity = FormularioSkwEntity.class
                ),
                @Relation(
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                @RelationField(localName = "CAMPOIMAGEMPESQ", targetName = "CODCTB")
                        },
                        qualifier = "ZdnTabelaCampo5",
                        toEntity = TabelaCampoSkwEntity.class,
                        remove = false,
                        expression = "@ref-param[include-in-deep-copy=true] @form-filter[ this.CODCTL = form.CODCTL AND this.CODCGP = form.CODCGP ]"
                ),
                @Relation(
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                @RelationField(localName = "CAMPOPESQ1", targetName = "CODCTB")
                        },
                        qualifier = "ZdnTabelaCampo6",
                        toEntity = TabelaCampoSkwEntity.class,
                        remove = false,
                        expression = "@ref-param[include-in-deep-copy=true] @form-filter[ this.CODCTL = form.CODCTL AND this.CODCGP = form.CODCGP ]"
                ),
                @Relation(
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                @RelationField(localName = "CAMPOPESQ2", targetName = "CODCTB")
                        },
                        qualifier = "ZdnTabelaCampo7",
                        toEntity = TabelaCampoSkwEntity.class,
                        remove = false,
                        expression = "@ref-param[include-in-deep-copy=true] @form-filter[ this.CODCTL = form.CODCTL AND this.CODCGP = form.CODCGP ]"
                ),
                @Relation(
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                @RelationField(localName = "CAMPOPESQ3", targetName = "CODCTB")
                        },
                        qualifier = "ZdnTabelaCampo8",
                        toEntity = TabelaCampoSkwEntity.class,
                        remove = false,
                        expression = "@ref-param[include-in-deep-copy=true] @form-filter[ this.CODCTL = form.CODCTL AND this.CODCGP = form.CODCGP ]"
                ),
                @Relation(
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                @RelationField(localName = "CAMPOPESQ4", targetName = "CODCTB")
                        },
                        qualifier = "ZdnTabelaCampo9",
                        toEntity = TabelaCampoSkwEntity.class,
                        remove = false,
                        expression = "@ref-param[include-in-deep-copy=true] @form-filter[ this.CODCTL = form.CODCTL AND this.CODCGP = form.CODCGP ]"
                ),
                @Relation(
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                @RelationField(localName = "CAMPOPESQ5", targetName = "CODCTB")
                        },
                        qualifier = "ZdnTabelaCampo10",
                        toEntity = TabelaCampoSkwEntity.class,
                        remove = false,
                        expression = "@ref-param[include-in-deep-copy=true] @form-filter[ this.CODCTL = form.CODCTL AND this.CODCGP = form.CODCGP ]"
                )
        }
)
@Table(
        name = "ZDBCFR",
        description = "Campos de formulário",
        sequenceField = "CODCFR",
        sequenceType = SequenceType.AUTOMATIC
)
public class FormularioCampoSkwEntity extends SkwEntity<FormularioCampoSkwID, FormularioCampo> {

    // Stored as a two-letter code from the nineteen options, from AN to EN, and read into
    // FormularioCampoSkwType. toAggregate turns it into the domain type with getType(). Order
    // values are not unique in this class: TIPO and CODPFR both use 1, QTDCASADEC and LINKREDIR
    // use 8, and INCREMENTO and MODOEDICAO use 9. Order alone therefore does not give each column
    // a distinct position.
    @Field(
            name = "TIPO",
            description = "Tipo",
            dataType = DataType.TEXTO,
            order = 1,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "__main"),
            },
            options = {
                    @FieldOption(value = "AN", order = 0, description = "Anexo"),
                    @FieldOption(value = "DT", order = 1, description = "Data"),
                    @FieldOption(value = "DH", order = 2, description = "Data e hora"),
                    @FieldOption(value = "DE", order = 3, description = "Descrição"),
                    @FieldOption(value = "HH", order = 4, description = "Hora"),
                    @FieldOption(value = "IM", order = 5, description = "Imagem"),
                    @FieldOption(value = "ID", order = 6, description = "Intervalo de data"),
                    @FieldOption(value = "MS", order = 7, description = "Menu suspenso"),
                    @FieldOption(value = "ND", order = 8, description = "Número decimal"),
                    @FieldOption(value = "NI", order = 9, description = "Número inteiro"),
                    @FieldOption(value = "PQ", order = 10, description = "Pesquisa"),
                    @FieldOption(value = "SU", order = 11, description = "Seleção de única opção"),
                    @FieldOption(value = "SM", order = 12, description = "Seleção múltipla"),
                    @FieldOption(value = "TC", order = 13, description = "Texto curto"),
                    @FieldOption(value = "TL", order = 14, description = "Texto longo"),
                    @FieldOption(value = "SF", order = 15, description = "Sub-formulário"),
                    @FieldOption(value = "SW", order = 16, description = "Sim / Não"),
                    @FieldOption(value = "CT", order = 17, description = "Contador"),
                    @FieldOption(value = "EN", order = 18, description = "Endereço"),
            }
    )
    private FormularioCampoSkwType tipo;

    // The only column marked isPresentation. It is flagged requerido, yet toAggregate passes it to
    // the domain unchanged with no default.
    @Field(
            name = "TITULO",
            description = "Título",
            dataType = DataType.TEXTO,
            order = 21,
            isPresentation = true,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "__main"),
            }
    )
    private String titulo;

    // ATIVO is not marked requerido. toAggregate treats a missing value as false, like REQUERIDO,
    // SOMLEITURA, OCULTAR, MULTISELECAO, COMPRIMIR and MOVERNOVALINHA.
    @Field(
            name = "ATIVO",
            description = "Ativo",
            dataType = DataType.TEXTO,
            order = 0,
            properties = {
                    @FieldProperty(name = "UITabName", value = "__main"),
            },
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 0),
                    @FieldOption(value = "N", description = "Não", order = 1),
            }
    )
    private CheckboxSkwType ativo;

    // Declared INTEIRO but held as BigDecimal. toAggregate reduces it with intValue, which drops
    // any fraction, so 4.9 would become 4. A value outside the int range would not survive that
    // conversion intact.
    @Field(
            name = "ORDEM",
            description = "Ordem",
            dataType = DataType.INTEIRO,
            order = 13,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "__main"),
            }
    )
    private BigDecimal ordem;

    // Optional text with no UITabName property, handed to the domain as is.
    @Field(
            name = "SUBTITULO",
            description = "Sub-título",
            dataType = DataType.TEXTO,
            order = 18
    )
    private String subTitulo;

    // Unlike the other S/N columns, it sets presentationType OPTIONS and has no UITabName.
    // toAggregate reads it by comparing the wrapped type with CheckboxType.SIM, the same test used
    // for SOMLEITURA, OCULTAR and MULTISELECAO. ATIVO, COMPRIMIR and MOVERNOVALINHA go through
    // asBoolean instead.
    @Field(
            name = "REQUERIDO",
            description = "Requerido",
            dataType = DataType.TEXTO,
            order = 15,
            presentationType = PresentationType.OPTIONS,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 0),
                    @FieldOption(value = "N", description = "Não", order = 1),
            }
    )
    private CheckboxSkwType requerido;

    // Raw page number. Its cleanOnCopy property is S, and the page relation that uses CODPFR is
    // the one relation without include-in-deep-copy. toAggregate passes BigDecimal.toString of it,
    // so 12 gives "12". A value carrying scale, such as 12.0, would give "12.0".
    @Field(
            name = "CODPFR",
            description = "Página",
            dataType = DataType.INTEIRO,
            order = 1,
            properties = {
                    @FieldProperty(name = "cleanOnCopy", value = "S"),
            }
    )
    private BigDecimal paginaID;
    // Typed page key kept next to the raw CODPFR number and filled only by setPagina. toAggregate
    // reads paginaID, never this field.
    private FormularioPaginaSkwID pagina;

    // The only annotated column with a setter of its own, and that setter returns this for
    // chaining.
    @Field(
            name = "VALORPADRAO",
            description = "Valor padrão",
            dataType = DataType.TEXTO,
            order = 25
    )
    private String valorPadrao;

    // Pixel width on the Layout tab. toAggregate turns 320 into the int 320 and drops a fraction
    // the same way it does for ORDEM.
    @Field(
            name = "LARGURA",
            description = "Largura (px)",
            dataType = DataType.INTEIRO,
            order = 5,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Layout"),
            }
    )
    private BigDecimal largura;

    // Pixel height on the Layout tab, converted exactly like LARGURA.
    @Field(
            name = "ALTURA",
            description = "Altura (px)",
            dataType = DataType.INTEIRO,
            order = 2,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Layout"),
            }
    )
    private BigDecimal altura;

    // Free text on the Avançado tab, passed through unchanged.
    @Field(
            name = "DICACONTEUDO",
            description = "Dica de conteúdo",
            dataType = DataType.TEXTO,
            order = 3,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Avançado"),
            }
    )
    private String dicaConteudo;

    // The column AJUDA maps to the Java name textoAjuda. Because the two names differ, search for
    // the column name when tracing it in the database.
    @Field(
            name = "AJUDA",
            description = "Texto de ajuda",
            dataType = DataType.TEXTO,
            order = 19,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Avançado"),
            }
    )
    private String textoAjuda;

    // Number of the form used as a sub-form. The relation to FormularioSkwEntity joins CODSBF to
    // that entity's CODFRM. toAggregate renders it with toString, so 5 becomes "5".
    @Field(
            name = "CODSBF",
            description = "Sub-formulário",
            order = 17,
            dataType = DataType.INTEIRO,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Sub-formulário"),
            }
    )
    private BigDecimal subFormularioID;
    // Typed key filled only by setSubFormulario. toAggregate does not read it and uses
    // subFormularioID instead.
    private FormularioPaginaSkwID subFormulario;

    // Read-only flag. toAggregate yields true only for the SIM type, so a stored N gives false.
    @Field(
            name = "SOMLEITURA",
            description = "Somente leitura",
            dataType = DataType.TEXTO,
            order = 16,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Avançado"),
            },
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 0),
                    @FieldOption(value = "N", description = "Não", order = 1),
            }
    )
    private CheckboxSkwType somenteLeitura;

    // Hide flag, read with the same SIM comparison as SOMLEITURA.
    @Field(
            name = "OCULTAR",
            description = "Ocultar campo",
            dataType = DataType.TEXTO,
            order = 12,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Avançado"),
            },
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 0),
                    @FieldOption(value = "N", description = "Não", order = 1),
            }
    )
    private CheckboxSkwType ocultar;

    // The codes are the text strings "1" to "10", not numbers, so sorting them as text would put
    // "10" before "2". A present value is mapped through getType().
    @Field(
            name = "VALIDACAO",
            description = "Validações",
            dataType = DataType.TEXTO,
            order = 23,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Validações"),
            },
            options = {
                    @FieldOption(value = "1", description = "Nenhum", order = 0),
                    @FieldOption(value = "2", description = "Alfabética", order = 1),
                    @FieldOption(value = "3", description = "Moeda", order = 2),
                    @FieldOption(value = "4", description = "E-mail", order = 3),
                    @FieldOption(value = "5", description = "Numérico", order = 4),
                    @FieldOption(value = "6", description = "URL", order = 5),
                    @FieldOption(value = "7", description = "Sem valores decimais", order = 6),
                    @FieldOption(value = "8", description = "CPF/CNPJ", order = 7),
                    @FieldOption(value = "9", description = "Telefone", order = 8),
                    @FieldOption(value = "10", description = "CEP", order = 9),
            }
    )
    private FormularioCampoValidacaoSkwType validacao;

    // Stored as text, not as a number, and passed through unparsed, so whatever format the column
    // holds reaches the domain unchanged. Nothing in this class compares it with MAXLIMITE.
    @Field(
            name = "MINLIMITE",
            description = "Limite mínimo",
            dataType = DataType.TEXTO,
            order = 6,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Validações"),
                    @FieldProperty(name = "UIGroupName", value = "Limites"),
            }
    )
    private String limiteMinimo;

    // Text upper limit, handled exactly like MINLIMITE.
    @Field(
            name = "MAXLIMITE",
            description = "Limite máximo",
            dataType = DataType.TEXTO,
            order = 7,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Validações"),
                    @FieldProperty(name = "UIGroupName", value = "Limites"),
            }
    )
    private String limiteMaximo;

    // The null test runs before the conversion, so a missing value reaches the domain as null, and
    // a stored 2 becomes the Integer 2.
    @Field(
            name = "QTDCASADEC",
            description = "Quantidade de casas decimais",
            dataType = DataType.INTEIRO,
            order = 8,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Validações"),
                    @FieldProperty(name = "UIGroupName", value = "Limites"),
            }
    )
    private BigDecimal qtdCasasDecimais;

    // The only DECIMAL column. A present value goes through doubleValue, so 0.25 stays 0.25, but a
    // decimal with many digits can lose precision in the double.
    @Field(
            name = "INCREMENTO",
            description = "Incremento",
            dataType = DataType.DECIMAL,
            order = 9,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Validações"),
                    @FieldProperty(name = "UIGroupName", value = "Limites"),
            }
    )
    private BigDecimal incremento;

    // Input mask text, passed through without any interpretation here.
    @Field(
            name = "MASCARA",
            description = "Máscara",
            dataType = DataType.TEXTO,
            order = 10,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Validações"),
            }
    )
    private String mascara;

    // TS or RT, mapped to the domain edit mode with getType() when present.
    @Field(
            name = "MODOEDICAO",
            description = "Modo de edição",
            dataType = DataType.TEXTO,
            order = 9,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Validações"),
            },
            options = {
                    @FieldOption(value = "TS", description = "Texto simples", order = 0),
                    @FieldOption(value = "RT", description = "Richtext", order = 1),
            }
    )
    private FormularioCampoModoEdicaoSkwType modoEdicao;

    // The only TEXTO_LONGO column, grouped under Conteúdo on the Validações tab, and passed
    // through as is.
    @Field(
            name = "VALIDCONTEUDO",
            description = "Validações de conteúdo",
            dataType = DataType.TEXTO_LONGO,
            order = 24,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Validações"),
                    @FieldProperty(name = "UIGroupName", value = "Conteúdo"),
            }
    )
    private String validacaoConteudo;

    // Multi-select flag, compared with CheckboxType.SIM like REQUERIDO.
    @Field(
            name = "MULTISELECAO",
            description = "Múltiplas seleções",
            dataType = DataType.TEXTO,
            order = 11,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Validações"),
                    @FieldProperty(name = "UIGroupName", value = "Seletores"),
            },
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 0),
                    @FieldOption(value = "N", description = "Não", order = 1),
            }
    )
    private CheckboxSkwType multiplaSelecao;

    // A or U, mapped to ImagemType through getType(). Nothing in this class ties it to which of
    // IMAGEM or URLIMAGEM holds a value.
    @Field(
            name = "TIPOIMAGEM",
            description = "Tipo de imagem",
            dataType = DataType.TEXTO,
            order = 20,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Imagem"),
            },
            options = {
                    @FieldOption(value = "A", description = "Arquivo", order = 0),
                    @FieldOption(value = "U", description = "URL", order = 1),
            }
    )
    private ImagemSkwType tipoImagem;

    // Binary image with presentationType IMAGE. The getter and toAggregate hand over this same
    // array rather than a copy, so writing into bytes obtained from getImagem changes the entity
    // too.
    @Field(
            name = "IMAGEM",
            description = "Imagem",
            dataType = DataType.BINARIO,
            order = 4,
            presentationType = PresentationType.IMAGE,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Imagem"),
            }
    )
    private byte[] imagem;

    // Image address text on the Imagem tab, passed through unchanged.
    @Field(
            name = "URLIMAGEM",
            description = "URL da imagem",
            dataType = DataType.TEXTO,
            order = 22,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Imagem"),
            }
    )
    private String urlImagem;

    // Redirect link on the Imagem tab, passed through unchanged.
    @Field(
            name = "LINKREDIR",
            description = "Link de redirecionamento",
            dataType = DataType.TEXTO,
            order = 8,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Imagem"),
            }
    )
    private String linkRedirecionamento;

    // Table number that scopes every TabelaCampoSkwEntity relation and the TabelaSkwEntity
    // relation. toAggregate builds a TabelaID from the portal of this field's own form plus this
    // number as text, so table 7 in portal P becomes TabelaID.from(P, "7"). A missing number gives
    // no TabelaID rather than one built from "0".
    @Field(
            name = "CODCTL",
            description = "Tabela",
            dataType = DataType.INTEIRO,
            order = 27,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Lista de opções"),
            }
    )
    private BigDecimal tabelaID;
    private TabelaSkwID tabela;

    // M or T, mapped to the domain option type with getType() when present.
    @Field(
            name = "TIPOOPC",
            description = "Tipo de opções",
            dataType = DataType.TEXTO,
            order = 26,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Lista de opções"),
            },
            options = {
                    @FieldOption(value = "M", description = "Manual", order = 0),
                    @FieldOption(value = "T", description = "Tabela", order = 1),
            }
    )
    private FormularioCampoOpcaoSkwType tipoOpcoes;

    // Column number inside table CODCTL, joined through ZdnTabelaCampo1 to CODCTB. toAggregate
    // sends it as text, so 14 becomes "14" and the domain receives a string key, not a number.
    @Field(
            name = "CAMPOCHAVE",
            description = "Campo chave",
            dataType = DataType.INTEIRO,
            order = 28,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Lista de opções"),
            }
    )
    private BigDecimal campoChave;

    // Joined through ZdnTabelaCampo, the only relation whose filter also demands TIPO = 'S'. It is
    // converted to text the same way as CAMPOCHAVE.
    @Field(
            name = "CAMPODESCR",
            description = "Campo descrição",
            dataType = DataType.INTEIRO,
            order = 29,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Lista de opções"),
            }
    )
    private BigDecimal campoDescricao;

    // Joined through ZdnTabelaCampo5. Unlike CAMPOCHAVE and CAMPODESCR, toAggregate passes the raw
    // BigDecimal with no default applied.
    @Field(
            name = "CAMPOIMAGEMPESQ",
            description = "Campo imagem",
            dataType = DataType.INTEIRO,
            order = 32,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Pesquisa"),
            }
    )
    private BigDecimal campoImagemPesq;

    // Joined through ZdnTabelaCampo6. Each search column's qualifier number is its index plus
    // five, so CAMPOPESQ3 uses ZdnTabelaCampo8. Like CAMPOIMAGEMPESQ, it is passed raw to the
    // domain.
    @Field(
            name = "CAMPOPESQ1",
            description = "Campo pesquisa 1",
            dataType = DataType.INTEIRO,
            order = 33,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Pesquisa"),
            }
    )
    private BigDecimal campoPesq1;
    // Description kept beside CAMPOPESQ1, with no Field annotation. It is filled only by
    // setDescrCampoPesq1, and toAggregate does not pass it to the domain.
    private String descrCampoPesq1;

    // Joined through ZdnTabelaCampo7 and passed raw to the domain.
    @Field(
            name = "CAMPOPESQ2",
            description = "Campo pesquisa 2",
            dataType = DataType.INTEIRO,
            order = 34,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Pesquisa"),
            }
    )
    private BigDecimal campoPesq2;
    // Description paired with CAMPOPESQ2, set only by setDescrCampoPesq2 and kept out of the
    // domain object.
    private String descrCampoPesq2;

    // Joined through ZdnTabelaCampo8 and passed raw to the domain.
    @Field(
            name = "CAMPOPESQ3",
            description = "Campo pesquisa 3",
            dataType = DataType.INTEIRO,
            order = 35,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Pesquisa"),
            }
    )
    private BigDecimal campoPesq3;
    // Description paired with CAMPOPESQ3, set only by setDescrCampoPesq3.
    private String descrCampoPesq3;

    // Joined through ZdnTabelaCampo9 and passed raw to the domain.
    @Field(
            name = "CAMPOPESQ4",
            description = "Campo pesquisa 4",
            dataType = DataType.INTEIRO,
            order = 36,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Pesquisa"),
            }
    )
    private BigDecimal campoPesq4;
    // Description paired with CAMPOPESQ4, set only by setDescrCampoPesq4.
    private String descrCampoPesq4;

    // Joined through ZdnTabelaCampo10, the last of the eight table-column relations, and passed
    // raw to the domain.
    @Field(
            name = "CAMPOPESQ5",
            description = "Campo pesquisa 5",
            dataType = DataType.INTEIRO,
            order = 37,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Pesquisa"),
            }
    )
    private BigDecimal campoPesq5;
    // Description paired with CAMPOPESQ5, set only by setDescrCampoPesq5.
    private String descrCampoPesq5;

    // Compress flag on the Avançado tab, read through asBoolean as ATIVO is.
    @Field(
            name = "COMPRIMIR",
            description = "Comprimir",
            dataType = DataType.TEXTO,
            order = 38,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Avançado"),
            },
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 0),
                    @FieldOption(value = "N", description = "Não", order = 1),
            }
    )
    private CheckboxSkwType comprimir;

    // New-line flag on the Avançado tab, read through asBoolean after a null test, like COMPRIMIR.
    @Field(
            name = "MOVERNOVALINHA",
            description = "Mover para uma nova linha",
            dataType = DataType.TEXTO,
            order = 39,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Avançado"),
            },
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 0),
                    @FieldOption(value = "N", description = "Não", order = 1),
            }
    )
    private CheckboxSkwType moverNovaLinha;

    // Option rows of this field, tied by the relation on CODCGP, CODFRM and CODCFR. It has no
    // Field annotation. Both the getter and setOpcoes pass the value through
    // SkwEntitySet.getValueOrEmpty, and toAggregate reads it through the getter, never the raw
    // field.
    private SkwEntitySet<FormularioCampoOpcaoSkwEntity, FormularioCampoOpcao> opcoes;
    // Dependency set with the same element type as dependenteEm, so the two can be swapped at a
    // call site without a compile error. toAggregate passes this one just before dependenteEm, and
    // the order must match the domain factory.
    private SkwEntitySet<FormularioCampoDependenciaSkwEntity, FormularioCampoDependencia> dependeDe;
    // Filled only by setDependenteEm and read through its getter, with the same getValueOrEmpty
    // handling as dependeDe.
    private SkwEntitySet<FormularioCampoDependenciaSkwEntity, FormularioCampoDependencia> dependenteEm;

    // Leaves every field null. tipo must be filled before toAggregate is called, or it
    // throws.
    public FormularioCampoSkwEntity() {

    }


    // Reached only through with. It assigns every column field straight from its argument, with no
    // checks or defaults, so any null stays in place until toAggregate applies its per-column
    // rules.
    private FormularioCampoSkwEntity(
            final FormularioCampoSkwID id,
            final FormularioCampoSkwType tipo,
            final String titulo,
            final CheckboxSkwType ativo,
            final BigDecimal ordem,
            final String subTitulo,
            final CheckboxSkwType requerido,
            final BigDecimal paginaID,
            final String valorPadrao,
            final BigDecimal largura,
            final BigDecimal altura,
            final String dicaConteudo,
            final String textoAjuda,
            final BigDecimal subFormularioID,
            final CheckboxSkwType somenteLeitura,
            final CheckboxSkwType ocultar,
            final FormularioCampoValidacaoSkwType validacao,
            final String limiteMinimo,
            final String limiteMaximo,
            final BigDecimal qtdCasasDecimais,
            final BigDecimal incremento,
            final String mascara,
            final FormularioCampoModoEdicaoSkwType modoEdicao,
            final String validacaoConteudo,
            final CheckboxSkwType multiplaSelecao,
            final ImagemSkwType tipoImagem,
            final byte[] imagem,
            final String urlImagem,
            final String linkRedirecionamento,
            final FormularioCampoOpcaoSkwType tipoOpcoes,
            final BigDecimal tabelaID,
            final BigDecimal campoChave,
            final BigDecimal campoDescricao,
            final BigDecimal campoImagemPesq,
            final BigDecimal campoPesq1,
            final BigDecimal campoPesq2,
            final BigDecimal campoPesq3,
            final BigDecimal campoPesq4,
            final BigDecimal campoPesq5,
            final CheckboxSkwType comprimir,
            final CheckboxSkwType moverNovaLinha
    ) {
        // The id goes to SkwEntity. toAggregate later takes from it both the domain identifier and
        // the portal used for TabelaID.
        super(id);
        this.tipo = tipo;
        this.titulo = titulo;
        this.ativo = ativo;
        this.ordem = ordem;
        this.subTitulo = subTitulo;
        this.requerido = requerido;
        this.paginaID = paginaID;
        this.valorPadrao = valorPadrao;
        this.largura = largura;
        this.altura = altura;
        this.dicaConteudo = dicaConteudo;
        this.textoAjuda = textoAjuda;
        this.subFormularioID = subFormularioID;
        this.somenteLeitura = somenteLeitura;
        this.ocultar = ocultar;
        this.validacao = validacao;
        this.limiteMinimo = limiteMinimo;
        this.limiteMaximo = limiteMaximo;
        this.qtdCasasDecimais = qtdCasasDecimais;
        this.incremento = incremento;
        this.mascara = mascara;
        this.modoEdicao = modoEdicao;
        this.validacaoConteudo = validacaoConteudo;
        this.multiplaSelecao = multiplaSelecao;
        this.tipoImagem = tipoImagem;
        // Keeps the caller's array reference, so later writes to that array show up in this
        // entity.
        this.imagem = imagem;
        this.urlImagem = urlImagem;
        this.linkRedirecionamento = linkRedirecionamento;
        this.tipoOpcoes = tipoOpcoes;
        this.tabelaID = tabelaID;
        this.campoChave = campoChave;
        this.campoDescricao = campoDescricao;
        this.campoImagemPesq = campoImagemPesq;
        this.campoPesq1 = campoPesq1;
        this.campoPesq2 = campoPesq2;
        this.campoPesq3 = campoPesq3;
        this.campoPesq4 = campoPesq4;
        this.campoPesq5 = campoPesq5;
        this.comprimir = comprimir;
        this.moverNovaLinha = moverNovaLinha;
    }

    // All arguments are positional, and several neighbours share a type: largura and altura,
    // somenteLeitura and ocultar, and campoPesq1 to campoPesq5. A swap among them still compiles.
    // pagina, subFormulario, the descrCampoPesq fields and the three sets are not parameters, so
    // they stay null after this call unless assigned later.
    public static FormularioCampoSkwEntity with(
            final FormularioCampoSkwID id,
            final FormularioCampoSkwType tipo,
            final String titulo,
            final CheckboxSkwType ativo,
            final BigDecimal ordem,
            final String subTitulo,
            final CheckboxSkwType requerido,
            final BigDecimal paginaID,
            final String valorPadrao,
            final BigDecimal largura,
            final BigDecimal altura,
            final String dicaConteudo,
            final String textoAjuda,
            final BigDecimal subFormularioID,
            final CheckboxSkwType somenteLeitura,
            final CheckboxSkwType ocultar,
            final FormularioCampoValidacaoSkwType validacao,
            final String limiteMinimo,
            final String limiteMaximo,
            final BigDecimal qtdCasasDecimais,
            final BigDecimal incremento,
            final String mascara,
            final FormularioCampoModoEdicaoSkwType modoEdicao,
            final String validacaoConteudo,
            final CheckboxSkwType multiplaSelecao,
            final ImagemSkwType tipoImagem,
            final byte[] imagem,
            final String urlImagem,
            final String linkRedirecionamento,
            final FormularioCampoOpcaoSkwType tipoOpcoes,
            final BigDecimal tabelaID,
            final BigDecimal campoChave,
            final BigDecimal campoDescricao,
            final BigDecimal campoImagemPesq,
            final BigDecimal campoPesq1,
            final BigDecimal campoPesq2,
            final BigDecimal campoPesq3,
            final BigDecimal campoPesq4,
            final BigDecimal campoPesq5,
            final CheckboxSkwType comprimir,
            final CheckboxSkwType moverNovaLinha
    ) {
        // Forwards each argument in the same order as its parameter list. A new column therefore
        // has to be added to both signatures and to this call, in matching positions.
        return new FormularioCampoSkwEntity(
                id,
                tipo,
                titulo,
                ativo,
                ordem,
                subTitulo,
                requerido,
                paginaID,
                valorPadrao,
                largura,
                altura,
                dicaConteudo,
                textoAjuda,
                subFormularioID,
                somenteLeitura,
                ocultar,
                validacao,
                limiteMinimo,
                limiteMaximo,
                qtdCasasDecimais,
                incremento,
                mascara,
                modoEdicao,
                validacaoConteudo,
                multiplaSelecao,
                tipoImagem,
                imagem,
                urlImagem,
                linkRedirecionamento,
                tipoOpcoes,
                tabelaID,
                campoChave,
                campoDescricao,
                campoImagemPesq,
                campoPesq1,
                campoPesq2,
                campoPesq3,
                campoPesq4,
                campoPesq5,
                comprimir,
                moverNovaLinha
        );
    }

    // Builds the domain field from the stored columns. Null handling differs per column: ordem,
    // largura and altura become 0; paginaID, subFormularioID, campoChave and campoDescricao become
    // "0"; incremento becomes 1.0; flags become false; qtdCasasDecimais, the enums and tabelaID
    // stay null. tipo has no guard at all.
    @Override
    public FormularioCampo toAggregate() {
        // Every argument reaches FormularioCampo.with by position, so this list must follow the
        // domain factory's order. There are three kinds of conversion: S/N wrappers become
        // booleans, numeric keys become strings through BigDecimal.toString, and enum wrappers
        // become domain types through getType(). The child sets come through their getters. The
        // identifier is derived again when tabelaID is present, this time to find the portal. For
        // example, a row with ordem 3, largura 300 and paginaID 12 yields the ints 3 and 300 and
        // the string "12" for the page.
        final FormularioCampo formularioCampo = FormularioCampo.with(
                this.getId().toIdentifier(),
                this.getTipo().getType(),
                this.getTitulo(),
                this.getAtivo() != null && this.getAtivo().asBoolean(),
                BigDecimalUtil.getValueOrZero(this.getOrdem()).intValue(),
                this.getSubTitulo(),
                this.getRequerido() != null && CheckboxType.SIM.equals(this.getRequerido().getType()),
                BigDecimalUtil.getValueOrZero(this.getPaginaID()).toString(),
                this.getValorPadrao(),
                BigDecimalUtil.getValueOrZero(this.getLargura()).intValue(),
                BigDecimalUtil.getValueOrZero(this.getAltura()).intValue(),
                this.getDicaConteudo(),
                this.getTextoAjuda(),
                BigDecimalUtil.getValueOrZero(this.getSubFormularioID()).toString(),
                this.getSomenteLeitura() != null && CheckboxType.SIM.equals(this.getSomenteLeitura().getType()),
                this.getOcultar() != null && CheckboxType.SIM.equals(this.getOcultar().getType()),
                this.getValidacao() == null ? null : this.getValidacao().getType(),
                this.getLimiteMinimo(),
                this.getLimiteMaximo(),
                this.getQtdCasasDecimais() == null ? null : BigDecimalUtil.getValueOrZero(this.getQtdCasasDecimais()).intValue(),
                this.getIncremento() == null ? 1D : BigDecimalUtil.getValueOrZero(this.getIncremento()).doubleValue(),
                this.getMascara(),
                this.getModoEdicao() == null ? null : this.getModoEdicao().getType(),
                this.getValidacaoConteudo(),
                this.getMultiplaSelecao() != null && CheckboxType.SIM.equals(this.getMultiplaSelecao().getType()),
                this.getTipoImagem() == null ? null : this.getTipoImagem().getType(),
                this.getImagem(),
                this.getUrlImagem(),
                this.getLinkRedirecionamento(),
                this.getTipoOpcoes() == null ? null : this.getTipoOpcoes().getType(),
                this.getOpcoes(),
                this.getTabelaID() == null ? null : TabelaID.from(this.getId().toIdentifier().getFormularioID().getPortalID(), this.getTabelaID().toString()),
                BigDecimalUtil.getValueOrZero(this.getCampoChave()).toString(),
                BigDecimalUtil.getValueOrZero(this.getCampoDescricao()).toString(),
                this.getDependeDe(),
                this.getDependenteEm(),
                this.getCampoImagemPesq(),
                this.getCampoPesq1(),
                this.getCampoPesq2(),
                this.getCampoPesq3(),
                this.getCampoPesq4(),
                this.getCampoPesq5(),
                this.getComprimir() != null && this.getComprimir().asBoolean(),
                this.getMoverNovaLinha() != null && this.getMoverNovaLinha().asBoolean()
        );

        return formularioCampo;
    }

    // Plain void setter, unlike the chaining setters for the sets. The value it stores never
    // reaches toAggregate.
    public void setPagina(FormularioPaginaSkwID formularioPaginaSkwID) {
        this.pagina = formularioPaginaSkwID;
    }

    // Works like setPagina but for the sub-form key, which toAggregate also ignores.
    public void setSubFormulario(FormularioPaginaSkwID formularioPaginaSkwID) {
        this.subFormulario = formularioPaginaSkwID;
    }

    // Returns the field after SkwEntitySet.getValueOrEmpty, the same call setOpcoes applies on the
    // way in, so neither callers nor toAggregate read the raw field.
    public SkwEntitySet<FormularioCampoOpcaoSkwEntity, FormularioCampoOpcao> getOpcoes() {
        return SkwEntitySet.getValueOrEmpty(this.opcoes);
    }

    // Applies getValueOrEmpty before storing and returns this, so it can be chained with
    // setDependeDe and setDependenteEm.
    public FormularioCampoSkwEntity setOpcoes(SkwEntitySet<FormularioCampoOpcaoSkwEntity, FormularioCampoOpcao> opcoesSkw) {
        this.opcoes = SkwEntitySet.getValueOrEmpty(opcoesSkw);
        return this;
    }

    // Read of dependeDe through getValueOrEmpty. toAggregate takes the set from here.
    public SkwEntitySet<FormularioCampoDependenciaSkwEntity, FormularioCampoDependencia> getDependeDe() {
        return SkwEntitySet.getValueOrEmpty(this.dependeDe);
    }

    // Passes the set through getValueOrEmpty before storing it and returns this for chaining.
    public FormularioCampoSkwEntity setDependenteEm(SkwEntitySet<FormularioCampoDependenciaSkwEntity, FormularioCampoDependencia> dependenteEm) {
        this.dependenteEm = SkwEntitySet.getValueOrEmpty(dependenteEm);
        return this;
    }

    // Read through getValueOrEmpty. toAggregate uses it for the dependent side.
    public SkwEntitySet<FormularioCampoDependenciaSkwEntity, FormularioCampoDependencia> getDependenteEm() {
        return SkwEntitySet.getValueOrEmpty(this.dependenteEm);
    }

    // Passes the set through getValueOrEmpty like setDependenteEm and returns this.
    public FormularioCampoSkwEntity setDependeDe(SkwEntitySet<FormularioCampoDependenciaSkwEntity, FormularioCampoDependencia> dependeDe) {
        this.dependeDe = SkwEntitySet.getValueOrEmpty(dependeDe);
        return this;
    }

    // Void setter whose text stays on this entity only, since toAggregate reads campoPesq1 but not
    // its description.
    public void setDescrCampoPesq1(String descrCampoPesq1) {
        this.descrCampoPesq1 = descrCampoPesq1;
    }

    // Same as setDescrCampoPesq1, for the second search column.
    public void setDescrCampoPesq2(String descrCampoPesq2) {
        this.descrCampoPesq2 = descrCampoPesq2;
    }

    // Same as setDescrCampoPesq1, for the third search column.
    public void setDescrCampoPesq3(String descrCampoPesq3) {
        this.descrCampoPesq3 = descrCampoPesq3;
    }

    // Same as setDescrCampoPesq1, for the fourth search column.
    public void setDescrCampoPesq4(String descrCampoPesq4) {
        this.descrCampoPesq4 = descrCampoPesq4;
    }

    // Same as setDescrCampoPesq1, for the fifth search column.
    public void setDescrCampoPesq5(String descrCampoPesq5) {
        this.descrCampoPesq5 = descrCampoPesq5;
    }

    // Returns this so it can sit in a chain. It replaces whatever default value was given to with.
    public FormularioCampoSkwEntity setValorPadrao(String valorPadrao) {
        this.valorPadrao = valorPadrao;
        return this;
    }

    // Returns the raw wrapper, which toAggregate dereferences at once through getType().
    public FormularioCampoSkwType getTipo() {
        return tipo;
    }

    public String getTitulo() {
        return titulo;
    }

    // May return null. toAggregate tests for that before calling asBoolean.
    public CheckboxSkwType getAtivo() {
        return ativo;
    }

    // Raw stored value. toAggregate, not this getter, reduces it to an int.
    public BigDecimal getOrdem() {
        return ordem;
    }

    public String getSubTitulo() {
        return subTitulo;
    }

    public CheckboxSkwType getRequerido() {
        return requerido;
    }

    // Raw page number. The text form, such as "12", exists only inside toAggregate.
    public BigDecimal getPaginaID() {
        return paginaID;
    }

    // Holds only what setPagina stored.
    public FormularioPaginaSkwID getPagina() {
        return pagina;
    }

    public String getValorPadrao() {
        return valorPadrao;
    }

    public BigDecimal getLargura() {
        return largura;
    }

    public BigDecimal getAltura() {
        return altura;
    }

    public String getDicaConteudo() {
        return dicaConteudo;
    }

    public String getTextoAjuda() {
        return textoAjuda;
    }

    public BigDecimal getSubFormularioID() {
        return subFormularioID;
    }

    public FormularioPaginaSkwID getSubFormulario() {
        return subFormulario;
    }

    public CheckboxSkwType getSomenteLeitura() {
        return somenteLeitura;
    }

    public CheckboxSkwType getOcultar() {
        return ocultar;
    }

    public FormularioCampoValidacaoSkwType getValidacao() {
        return validacao;
    }

    public String getLimiteMinimo() {
        return limiteMinimo;
    }

    public String getLimiteMaximo() {
        return limiteMaximo;
    }

    public BigDecimal getQtdCasasDecimais() {
        return qtdCasasDecimais;
    }

    // Raw value with no default applied. The domain default is added only in toAggregate.
    public BigDecimal getIncremento() {
        return incremento;
    }

    public String getMascara() {
        return mascara;
    }

    public FormularioCampoModoEdicaoSkwType getModoEdicao() {
        return modoEdicao;
    }

    public String getValidacaoConteudo() {
        return validacaoConteudo;
    }

    public CheckboxSkwType getMultiplaSelecao() {
        return multiplaSelecao;
    }

    public ImagemSkwType getTipoImagem() {
        return tipoImagem;
    }

    // Returns the stored array itself, so changes made by the caller alter the entity's image.
    public byte[] getImagem() {
        return imagem;
    }

    public String getUrlImagem() {
        return urlImagem;
    }

    public String getLinkRedirecionamento() {
        return linkRedirecionamento;
    }

    // Raw table number. toAggregate pairs it with the form's portal to build a TabelaID.
    public BigDecimal getTabelaID() {
        return tabelaID;
    }

    public FormularioCampoOpcaoSkwType getTipoOpcoes() {
        return tipoOpcoes;
    }

    public BigDecimal getCampoChave() {
        return campoChave;
    }

    public BigDecimal getCampoDescricao() {
        return campoDescricao;
    }

    // Raw column number, passed unchanged into the domain object.
    public BigDecimal getCampoImagemPesq() {
        return campoImagemPesq;
    }

    // Raw column number for the first search slot, passed unchanged into the domain object.
    public BigDecimal getCampoPesq1() {
        return campoPesq1;
    }

    // Description text set by setDescrCampoPesq1. It is not part of the domain object.
    public String getDescrCampoPesq1() {
        return descrCampoPesq1;
    }

    public BigDecimal getCampoPesq2() {
        return campoPesq2;
    }

    public String getDescrCampoPesq2() {
        return descrCampoPesq2;
    }

    public BigDecimal getCampoPesq3() {
        return campoPesq3;
    }

    public String getDescrCampoPesq3() {
        return descrCampoPesq3;
    }

    public BigDecimal getCampoPesq4() {
        return campoPesq4;
    }

    public String getDescrCampoPesq4() {
        return descrCampoPesq4;
    }

    // Raw column number for the fifth search slot, joined through ZdnTabelaCampo10.
    public BigDecimal getCampoPesq5() {
        return campoPesq5;
    }

    // Description text set by setDescrCampoPesq5. It is not part of the domain object.
    public String getDescrCampoPesq5() {
        return descrCampoPesq5;
    }

    public CheckboxSkwType getComprimir() {
        return comprimir;
    }

    // May return null. toAggregate tests for that before calling asBoolean.
    public CheckboxSkwType getMoverNovaLinha() {
        return moverNovaLinha;
    }
}
