/*
 * Maps one ZDBWDG row, a widget on the new-order screen, to the NovoPedidoWidget domain aggregate.
 * The class annotations declare the columns and the lookups that limit which table, form, form
 * field, ordering, table fields, carousel and cards a row may reference. Most of those lookups
 * chain off the row's CODCGP, CODCTL, TIPO and PERFIL. toAggregate reads the annotated fields and
 * turns numeric codes into strings, or into CardIDs under the widget's portal, then adds the
 * argument set given through setArgumentos. The key columns are not fields here; toAggregate reads
 * the identity through getId.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.card.CardID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidget;
import br.com.obsano.b2b.domain.portal.novopedido.widget.types.NovoPedidoWidgetType;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.infrastructure.skw.portal.card.CardSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.argumento.NovoPedidoWidgetArgumentoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.types.NovoPedidoWidgetSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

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
import java.util.Set;

/**
 * The table lookup depends on the widget type. For PR or DP it allows only CODCTLPROD from the
 * parent ZDBNPD row with the same CODCGP, CODNPD and PERFIL. For PE it allows P_MPD_TAB or
 * V_PED_TAB from ZDBCGP when PERFIL is P or V. Example: TIPO PE with PERFIL V allows only
 * ZDBCGP.V_PED_TAB. For other types, or PE with another profile, the CASE yields NULL and IN
 * matches no table. The form, form-field, ordering and table-field lookups then filter on the
 * CODCTL or CODFRM already chosen.
 */
@Instance(
        name = "ZdnNovoPedidoWidget",
        description = "Widget Novo Pedido",
        relationships = {
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        expression = "@ref-param[description=Tabela; include-in-deep-copy=true] " +
                                "@form-filter[this.CODCGP = form.CODCGP AND this.CODCTL IN((CASE WHEN form.TIPO = 'PR' OR form.TIPO = 'DP' THEN " +
                                "(SELECT CODCTLPROD FROM ZDBNPD WHERE CODCGP = form.CODCGP AND CODNPD = form.CODNPD AND PERFIL = form.PERFIL) WHEN form.TIPO = 'PE' THEN " +
                                "((CASE WHEN form.PERFIL = 'P' THEN (SELECT P_MPD_TAB FROM ZDBCGP WHERE CODCGP = form.CODCGP) WHEN form.PERFIL = 'V' THEN (SELECT V_PED_TAB FROM ZDBCGP WHERE CODCGP = form.CODCGP) END)) " +
                                "END))]",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL")
                        }
                ),
                @Relation(
                        toEntity = FormularioSkwEntity.class,
                        expression = "@ref-param[description=Formulário (Filtro); include-in-deep-copy=true] " +
                                "@form-filter[this.CODCGP = form.CODCGP AND this.CODFRM = (SELECT CODFRM FROM ZDBTAB WHERE CODCTL = form.CODCTL AND CODCGP = form.CODCGP)] ",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFRM", targetName = "CODFRM")
                        }
                ),
                @Relation(
                        toEntity = FormularioCampoSkwEntity.class,
                        expression = "@ref-param[description=Campo Formulário (Filtro); include-in-deep-copy=true] " +
                                "@form-filter[this.CODCGP = form.CODCGP AND this.CODFRM = form.CODFRM] ",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFRM", targetName = "CODFRM"),
                                @RelationField(localName = "CODCFR", targetName = "CODCFR")
                        }
                ),
                @Relation(
                        toEntity = TabelaOrdenacaoSkwEntity.class,
                        expression = "@ref-param[description=Ordenação Tabela; include-in-deep-copy=true] " +
                                "@form-filter[this.CODCGP = form.CODCGP AND this.CODCTL = form.CODCTL]",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                @RelationField(localName = "CODORT", targetName = "CODORT")
                        }

                ),
                @Relation(
                        toEntity = TabelaCampoSkwEntity.class,
                        qualifier = "ZdnTabelaCampo",
                        expression = "@form-filter[this.CODCGP = form.CODCGP AND this.CODCTL = form.CODCTL AND this.TIPO <> 'C' ]",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                @RelationField(localName = "PE_CODCTB_ID", targetName = "CODCTB")
                        }
                ),
                @Relation(
                        toEntity = TabelaCampoSkwEntity.class,
                        qualifier = "ZdnTabelaCampo1",
                        expression = "@form-filter[this.CODCGP = form.CODCGP AND this.CODCTL = form.CODCTL AND this.TIPO <> 'C' ]",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                @RelationField(localName = "PE_CODCTB_DATA", targetName = "CODCTB")
                        }
                ),
                @Relation(
                        toEntity = TabelaCampoSkwEntity.class,
                        qualifier = "ZdnTabelaCampo2",
                        expression = "@form-filter[this.CODCGP = form.CODCGP AND this.CODCTL = form.CODCTL AND this.TIPO <> 'C' ]",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                @RelationField(localName = "PE_CODCTB_VALOR", targetName = "CODCTB")
                        }
                ),
                @Relation(
                        toEntity = CarrosselSkwEntity.class,
                        expression = "@form-filter[this.CODCGP = form.CODCGP AND (this.PERFIL = form.PERFIL OR this.PERFIL IS NULL) AND this.TIPO = form.TIPO AND this.ATIVO = 'S']",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CA_CODCAR", targetName = "CODCAR")
                        }
                ),
                @Relation(
                        toEntity = CardSkwEntity.class,
                        expression = "@form-filter[this.CODCGP = form.CODCGP]",
                        remove = false,
                        qualifier = "ZdnCard1",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CD_CARD1", targetName = "CODCRD")
                        }
                ),
                @Relation(
                        toEntity = CardSkwEntity.class,
                        expression = "@form-filter[this.CODCGP = form.CODCGP]",
                        remove = false,
                        qualifier = "ZdnCard2",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CD_CARD2", targetName = "CODCRD")
                        }
                ),
                @Relation(
                        toEntity = CardSkwEntity.class,
                        expression = "@form-filter[this.CODCGP = form.CODCGP]",
                        remove = false,
                        qualifier = "ZdnCard3",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CD_CARD3", targetName = "CODCRD")
                        }
                ),
                @Relation(
                        toEntity = CardSkwEntity.class,
                        expression = "@form-filter[this.CODCGP = form.CODCGP]",
                        remove = false,
                        qualifier = "ZdnCard4",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CD_CARD4", targetName = "CODCRD")
                        }
                ),
                @Relation(
                        toEntity = CardSkwEntity.class,
                        expression = "@form-filter[this.CODCGP = form.CODCGP]",
                        remove = false,
                        qualifier = "ZdnCard5",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CD_CARD5", targetName = "CODCRD")
                        }
                ),
                @Relation(
                        toEntity = NovoPedidoWidgetArgumentoSkwEntity.class,
                        expression = "@ref-param[description=Argumentos]",
                        remove = true,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                                @RelationField(localName = "PERFIL", targetName = "PERFIL"),
                                @RelationField(localName = "CODWDG", targetName = "CODWDG")
                        }
                )
        }
)
@Table(
        name = "ZDBWDG",
        description = "Widget Novo Pedido",
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = "CODWDG"
)
public class NovoPedidoWidgetSkwEntity extends SkwEntity<NovoPedidoWidgetSkwID, NovoPedidoWidget> {

    // CODWDG = PK

    // CODCGP = CGP

    // CODNPD = NPD (pai)

    @Field(
            name = "NOME",
            description = "Nome",
            isPresentation = true,
            dataType = DataType.TEXTO,
            order = 5,
            properties = {
                    @FieldProperty(name = "requerido", value = "S")
            }
    )
    private String nome;

    // Declared INTEIRO but held as BigDecimal, and passed to the aggregate unchanged, unlike the
    // code fields below, which become strings.
    @Field(
            name = "ORDEM",
            description = "Ordem",
            dataType = DataType.INTEIRO,
            order = 6,
            properties = {
                    @FieldProperty(name = "requerido", value = "S")
            }
    )
    private BigDecimal ordem;

    // Only the six listed codes are offered. The stored code also drives the lookups: PR and DP
    // take the table from the parent order configuration, and PE takes it from the ZDBCGP column
    // picked by PERFIL. The carousel lookup lists only carousels whose own TIPO equals this value,
    // so BN and MB widgets are offered different carousels.
    @Field(
            name = "TIPO",
            description = "Tipo",
            dataType = DataType.TEXTO,
            order = 7,
            options = {
                    @FieldOption(value = "PE", description = "Pedidos", order = 1),
                    @FieldOption(value = "PR", description = "Produtos", order = 2),
                    @FieldOption(value = "DP", description = "Produtos (Detalhe)", order = 3),
                    @FieldOption(value = "BN", description = "Banner (Carrossel)", order = 4),
                    @FieldOption(value = "MB", description = "Mini banner (Carrossel)", order = 5),
                    @FieldOption(value = "CD", description = "Cards informativos", order = 6)
            },
            properties = {
                    @FieldProperty(name = "requerido", value = "S")
            }
    )
    private NovoPedidoWidgetSkwType tipo;

    // Not marked required. toAggregate turns a null value into CheckboxType.NAO, so a row without
    // ATIVO reaches the domain as NAO rather than as null.
    @Field(
            name = "ATIVO",
            description = "Ativo",
            dataType = DataType.TEXTO,
            order = 8,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2)

            }
    )
    private CheckboxSkwType ativo;

    // The later references in this row are filtered by this value. The form is looked up through
    // ZDBTAB, and the ordering and the three fixed order fields all match form.CODCTL, so choosing
    // a different table changes what those fields may hold.
    @Field(
            name = "CODCTL",
            description = "Cód. Tabela",
            dataType = DataType.INTEIRO,
            order = 9
    )
    private BigDecimal codTabela;

    // Hidden on the form. Its lookup accepts only the CODFRM that ZDBTAB links to the selected
    // CODCTL and CODCGP, so it can be chosen only once codTabela is set.
    @Field(
            name = "CODFRM",
            description = "Cód. Formulário (Filtro)",
            dataType = DataType.INTEIRO,
            order = 10,
            properties = {
                    @FieldProperty(name = "visivel", value = "N")
            }
    )
    private BigDecimal codFormulario;

    // Hidden as well. It is offered only among the fields of the form in codFormulario, and the
    // relation keys on CODCGP, CODFRM and CODCFR together, so it has meaning only with
    // codFormulario set.
    @Field(
            name = "CODCFR",
            description = "Cód. Campo (Filtro)",
            dataType = DataType.INTEIRO,
            order = 11,
            properties = {
                    @FieldProperty(name = "visivel", value = "N")
            }
    )
    private BigDecimal codCampoFormulario;

    // Optional long text handed to the aggregate as is; nothing in this class parses or checks it.
    @Field(
            name = "REGRA",
            description = "Regra",
            dataType = DataType.TEXTO_LONGO,
            order = 12,
            properties = {
                    @FieldProperty(name = "requerido", value = "N")
            }
    )
    private String regra;

    // Limited to the orderings defined for the selected table, matched on CODCGP and CODCTL.
    @Field(
            name = "CODORT",
            description = "Cód. Ordenação",
            dataType = DataType.INTEIRO,
            order = 13
    )
    private BigDecimal codOrdenacao;

    // The carousel lookup lists only carousels that share the widget's CODCGP and TIPO, have ATIVO
    // 'S', and have a PERFIL equal to the widget's or empty. A carousel with no PERFIL is
    // therefore offered for every profile.
    @Field(
            name = "CA_CODCAR",
            description = "Cód. Carrossel",
            dataType = DataType.INTEIRO,
            order = 14
    )
    private BigDecimal codCarrossel;

    // Bound through the ZdnTabelaCampo qualifier to a field of the selected table whose TIPO is
    // not 'C'. The three PE_ fields use separate qualifiers so that each can point at a different
    // field of the same table.
    @Field(
            name = "PE_CODCTB_ID",
            description = "Cód. Campo Id",
            dataType = DataType.INTEIRO,
            order = 15,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Campos fixos pedido")
            }
    )
    private BigDecimal codCampoPedidoId;

    // Uses the same filter as the id field but goes through ZdnTabelaCampo1, so its choice is
    // independent of PE_CODCTB_ID.
    @Field(
            name = "PE_CODCTB_DATA",
            description = "Cód. Campo Data",
            dataType = DataType.INTEIRO,
            order = 16,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Campos fixos pedido")
            }
    )
    private BigDecimal codCampoPedidoData;

    // Third fixed order field, through ZdnTabelaCampo2, with the same TIPO <> 'C' restriction.
    @Field(
            name = "PE_CODCTB_VALOR",
            description = "Cód. Campo Valor",
            dataType = DataType.INTEIRO,
            order = 17,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Campos fixos pedido")
            }
    )
    private BigDecimal codCampoPedidoValor;

    // Each of the five card slots has its own qualified relation to CardSkwEntity, filtered only
    // by CODCGP. Any card with the widget's CODCGP can therefore be offered for any slot.
    @Field(
            name = "CD_CARD1",
            description = "Card 1",
            dataType = DataType.INTEIRO,
            order = 17,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Cards informativos")
            }
    )
    private BigDecimal card1;

    @Field(
            name = "CD_CARD2",
            description = "Card 2",
            dataType = DataType.INTEIRO,
            order = 18,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Cards informativos")
            }
    )
    private BigDecimal card2;

    @Field(
            name = "CD_CARD3",
            description = "Card 3",
            dataType = DataType.INTEIRO,
            order = 19,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Cards informativos")
            }
    )
    private BigDecimal card3;

    @Field(
            name = "CD_CARD4",
            description = "Card 4",
            dataType = DataType.INTEIRO,
            order = 20,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Cards informativos")
            }
    )
    private BigDecimal card4;

    @Field(
            name = "CD_CARD5",
            description = "Card 5",
            dataType = DataType.INTEIRO,
            order = 21,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Cards informativos")
            }
    )
    private BigDecimal card5;

    // Not a mapped column. The argument rows sit in NovoPedidoWidgetArgumentoSkwEntity, linked by
    // CODCGP, CODNPD, PERFIL and CODWDG, and that is the only relation declared with remove =
    // true. In this class the set is assigned only through setArgumentos, stays null otherwise,
    // and toAggregate passes it on as is.
    private Set<String> argumentos;

    // Public no-argument constructor; every field, argumentos included, starts null until
    // something sets it.
    public NovoPedidoWidgetSkwEntity() {
    }

    // Builds the aggregate field by field. Numeric codes become strings through String.valueOf,
    // which uses BigDecimal.toString: a stored 12 gives "12", but a value carrying a scale, such
    // as 12.0, gives "12.0". Nulls stay null, except ativo, which falls back to CheckboxType.NAO,
    // and tipo, which is unwrapped to its domain type with getType. The argument order must match
    // NovoPedidoWidget.with, because most parameters are Strings and a swap would still compile.
    @Override
    public NovoPedidoWidget toAggregate() {
        // Read once so that all five CardIDs are built under the same portal as the widget's own
        // identity. It walks from the widget ID to the order ID to the portal ID, so a null
        // getId() fails here before any field is read.
        final PortalID portalID = getId().toIdentifier().getNovoPedidoID().getPortalID();
        // Example: card3 holding 7 becomes CardID.from(portalID, "7"), while an empty card4 stays
        // null, so each card keeps its slot position.
        return NovoPedidoWidget.with(
                getId().toIdentifier(),
                getAtivo() != null ? getAtivo().getType() : CheckboxType.NAO,
                getNome(),
                getOrdem(),
                getTipo() != null ? getTipo().getType() : null,
                getCodTabela() != null ? String.valueOf(getCodTabela()) : null,
                getCodFormulario() != null ? String.valueOf(getCodFormulario()) : null,
                getCodCampoFormulario() != null ? String.valueOf(getCodCampoFormulario()) : null,
                getCodOrdenacao() != null ? String.valueOf(getCodOrdenacao()) : null,
                getRegra(),
                getCodCampoPedidoId() != null ? String.valueOf(getCodCampoPedidoId()) : null,
                getCodCampoPedidoData() != null ? String.valueOf(getCodCampoPedidoData()) : null,
                getCodCampoPedidoValor() != null ? String.valueOf(getCodCampoPedidoValor()) : null,
                getCodCarrossel() != null ? String.valueOf(getCodCarrossel()) : null,
                getCard1() != null ? CardID.from(portalID, String.valueOf(getCard1())) : null,
                getCard2() != null ? CardID.from(portalID, String.valueOf(getCard2())) : null,
                getCard3() != null ? CardID.from(portalID, String.valueOf(getCard3())) : null,
                getCard4() != null ? CardID.from(portalID, String.valueOf(getCard4())) : null,
                getCard5() != null ? CardID.from(portalID, String.valueOf(getCard5())) : null,
                getArgumentos()
        );
    }

    // Sets every mapped field but takes no argumentos parameter, so an entity built here keeps
    // argumentos null until setArgumentos is called.
    private NovoPedidoWidgetSkwEntity(
            NovoPedidoWidgetSkwID id,
            CheckboxSkwType ativo,
            String nome,
            BigDecimal ordem,
            NovoPedidoWidgetSkwType tipo,
            BigDecimal codTabela,
            BigDecimal codFormulario,
            BigDecimal codCampoFormulario,
            BigDecimal codOrdenacao,
            String regra,
            BigDecimal codCampoPedidoId,
            BigDecimal codCampoPedidoData,
            BigDecimal codCampoPedidoValor,
            BigDecimal codCarrossel,
            BigDecimal card1,
            BigDecimal card2,
            BigDecimal card3,
            BigDecimal card4,
            BigDecimal card5
    ) {
        super(id);
        this.ativo = ativo;
        this.nome = nome;
        this.ordem = ordem;
        this.tipo = tipo;
        this.codTabela = codTabela;
        this.codFormulario = codFormulario;
        this.codCampoFormulario = codCampoFormulario;
        this.codOrdenacao = codOrdenacao;
        this.regra = regra;
        this.codCampoPedidoId = codCampoPedidoId;
        this.codCampoPedidoData = codCampoPedidoData;
        this.codCampoPedidoValor = codCampoPedidoValor;
        this.codCarrossel = codCarrossel;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.card5 = card5;
    }

    // Returns the raw option, which may be null; toAggregate supplies NAO in that case.
    public CheckboxSkwType getAtivo() {
        return ativo;
    }

    public String getNome() {
        return nome;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }

    // May be null when TIPO is empty; toAggregate then passes a null domain type.
    public NovoPedidoWidgetSkwType getTipo() {
        return tipo;
    }

    public BigDecimal getCodTabela() {
        return codTabela;
    }

    public BigDecimal getCodFormulario() {
        return codFormulario;
    }

    public BigDecimal getCodCampoFormulario() {
        return codCampoFormulario;
    }

    public BigDecimal getCodOrdenacao() {
        return codOrdenacao;
    }

    public String getRegra() {
        return regra;
    }

    public BigDecimal getCodCampoPedidoId() {
        return codCampoPedidoId;
    }

    public BigDecimal getCodCampoPedidoData() {
        return codCampoPedidoData;
    }

    public BigDecimal getCodCampoPedidoValor() {
        return codCampoPedidoValor;
    }

    public BigDecimal getCodCarrossel() {
        return codCarrossel;
    }

    public BigDecimal getCard1() {
        return card1;
    }

    public BigDecimal getCard2() {
        return card2;
    }

    public BigDecimal getCard3() {
        return card3;
    }

    public BigDecimal getCard4() {
        return card4;
    }

    public BigDecimal getCard5() {
        return card5;
    }

    // Returns the stored set itself rather than a copy, so changes to it show through this entity.
    public Set<String> getArgumentos() {
        return argumentos;
    }

    // Keeps the caller's set by reference, null included; toAggregate later hands that same set to
    // the domain.
    public void setArgumentos(Set<String> argumentos) {
        this.argumentos = argumentos;
    }
}
