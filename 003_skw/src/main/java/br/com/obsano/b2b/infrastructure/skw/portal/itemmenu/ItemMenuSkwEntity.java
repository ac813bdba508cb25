/*
 * Maps one row of table ZDBITM to the domain ItemMenu. Annotated fields describe each column, its
 * allowed codes and its form properties. The class-level annotations declare the main and child
 * instances and the links to table, form, other item and carousel records. Rows are keyed by
 * ItemMenuSkwID (portal, item code, profile), and CODITM is filled by an automatic sequence. The
 * factory with builds a row from persistence types, storing only the parent's item code, and
 * toAggregate reverses the mapping. Table and form codes are not taken by with and are set only
 * through their fluent setters.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.itemmenu;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.carrossel.CarrosselID;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenu;
import br.com.obsano.b2b.domain.portal.itemmenu.types.ItemMenuLancadorType;
import br.com.obsano.b2b.domain.portal.itemmenu.types.ItemMenuType;
import br.com.obsano.b2b.domain.portal.types.IconeType;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.types.ItemMenuLancadorSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.types.ItemMenuSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.types.IconeSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

import io.codetec.persistence.SkwEntity;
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
 * Every relation joins on CODCGP plus its own key: CODCTL for the table entity and CODFRM for the
 * form entity. The self-relation, qualified by the child instance ZdnItemMenu1, also matches
 * PERFIL and pairs this row's CODITMPAI with another item's CODITM. Its filter offers only rows
 * with TIPO 'P' whose CODITM differs from the form's. The carousel filter offers active 'BN'
 * carousels of the same portal whose PERFIL matches the form's or is null.
 */
@Instances(
        instances = {
                @Instance(
                        name = "ZdnItemMenu",
                        description = "Itens de menu",
                        relationships = {
                                @Relation(
                                        toEntity = TabelaSkwEntity.class,
                                        remove = false,
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODCTL", targetName = "CODCTL")
                                        }
                                ),
                                @Relation(
                                        toEntity = FormularioSkwEntity.class,
                                        remove = false,
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODFRM", targetName = "CODFRM")
                                        }
                                ),
                                @Relation(
                                        toEntity = ItemMenuSkwEntity.class,
                                        qualifier = "ZdnItemMenu1",
                                        expression = "@form-filter[this.TIPO = 'P' AND this.CODITM <> form.CODITM]",
                                        remove = false,
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "PERFIL", targetName = "PERFIL"),
                                                @RelationField(localName = "CODITMPAI", targetName = "CODITM")
                                        }
                                ),
                                @Relation(
                                        toEntity = CarrosselSkwEntity.class,
                                        expression = "@form-filter[this.CODCGP = form.CODCGP AND (this.PERFIL = form.PERFIL OR this.PERFIL IS NULL) AND this.TIPO = 'BN' AND this.ATIVO = 'S']",
                                        remove = false,
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODCAR", targetName = "CODCAR")
                                        }
                                )
                        }
                ),
                @Instance(
                        name = "ZdnItemMenu1",
                        description = "Itens de menu 1",
                        parent = "ZdnItemMenu"
                )
        }
)
@Table(
        name = "ZDBITM",
        description = "Itens de Menu",
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = "CODITM"
)
public class ItemMenuSkwEntity extends SkwEntity<ItemMenuSkwID, ItemMenu> {

    // This is the required title and is marked as the presentation field of the record.
    @Field(
            name = "TITULO",
            description = "Título",
            dataType = DataType.TEXTO,
            order = 5,
            isPresentation = true,
            properties = @FieldProperty(name = "requerido", value = "S")
    )
    private String titulo;

    // It has no requerido property, unlike the title, and toAggregate passes it through unchanged.
    @Field(
            name = "SUBTITULO",
            description = "Subtítulo",
            dataType = DataType.TEXTO,
            order = 6,
            properties = @FieldProperty(name = "UITabName", value = "__main")
    )
    private String subtitulo;

    // There are twelve two-letter codes backed by IconeSkwType; toAggregate converts the value
    // with getType.
    @Field(
            name = "ICONE",
            description = "Ícone",
            dataType = DataType.TEXTO,
            order = 12,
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
            },
            properties = @FieldProperty(name = "requerido", value = "S")
    )
    private IconeSkwType icone;

    // toAggregate yields true only when the type is CheckboxType.SIM, so 'N' gives false. The
    // gateway's list query filters on the raw code 'S' instead.
    @Field(
            name = "ATIVO",
            description = "Ativo",
            dataType = DataType.TEXTO,
            order = 4,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2)
            }
    )
    private CheckboxSkwType ativo;

    // 'P' marks a folder and 'L' a launcher. Only 'P' rows are offered as candidates by the
    // self-relation filter.
    @Field(
            name = "TIPO",
            description = "Tipo",
            dataType = DataType.TEXTO,
            order = 6,
            options = {
                    @FieldOption(value = "P", description = "Pasta", order = 1),
                    @FieldOption(value = "L", description = "Lançador", order = 2)
            },
            properties = @FieldProperty(name = "requerido", value = "S")
    )
    private ItemMenuSkwType tipo;

    // There are eighteen codes: ten prefixed P_ (Parceiro) and eight prefixed V_ (Vendedor),
    // mirroring the P and V profile codes of ItemMenuSkwID.
    @Field(
            name = "TIPOLANC",
            description = "Tipo de lançador",
            dataType = DataType.TEXTO,
            order = 7,
            options = {
                    @FieldOption(value = "P_INI", description = "Início (Parceiro)", order = 1),
                    @FieldOption(value = "P_PST", description = "Pasta (Parceiro)", order = 2),
                    @FieldOption(value = "P_FIN", description = "Financeiro (Parceiro)", order = 3),
                    @FieldOption(value = "P_MPD", description = "Meus pedidos (Parceiro)", order = 4),
                    @FieldOption(value = "P_OS", description = "Ordem de serviço (Parceiro)", order = 5),
                    @FieldOption(value = "P_CTA", description = "Controle de acessos (Parceiro)", order = 6),
                    @FieldOption(value = "P_TAB", description = "Tabela (Parceiro)", order = 7),
                    @FieldOption(value = "P_FORM", description = "Formulário (Parceiro)", order = 8),
                    @FieldOption(value = "P_FAQ", description = "Faq (Parceiro)", order = 9),
                    @FieldOption(value = "P_CAM", description = "Campanha (Parceiro)", order = 10),
                    @FieldOption(value = "V_INI", description = "Início (Vendedor)", order = 11),
                    @FieldOption(value = "V_PST", description = "Pasta (Vendedor)", order = 12),
                    @FieldOption(value = "V_CAC", description = "Carteira de clientes (Vendedor)", order = 13),
                    @FieldOption(value = "V_PED", description = "Pedidos (Vendedor)", order = 14),
                    @FieldOption(value = "V_TAB", description = "Tabela (Vendedor)", order = 15),
                    @FieldOption(value = "V_FORM", description = "Formulário (Vendedor)", order = 16),
                    @FieldOption(value = "V_FAQ", description = "Faq (Vendedor)", order = 17),
                    @FieldOption(value = "V_CAM", description = "Campanha (Vendedor)", order = 18)
            },
            properties = @FieldProperty(name = "requerido", value = "S")
    )
    private ItemMenuLancadorSkwType tipoLancador;

    // Holds only the other item's CODITM. toAggregate rebuilds the full parent key from this row's
    // own portal and profile, and a null value gives an ItemMenu with no parent id.
    @Field(
            name = "CODITMPAI",
            description = "Menu pai",
            dataType = DataType.INTEIRO,
            order = 9
    )
    private BigDecimal menuPai;

    // Required sort position. toAggregate narrows it with intValue, which drops any fraction and
    // keeps only the low 32 bits of larger values.
    @Field(
            name = "ORDEM",
            description = "Ordem",
            dataType = DataType.INTEIRO,
            order = 11,
            properties = @FieldProperty(name = "requerido", value = "S")
    )
    private BigDecimal ordem;

    // Code of the linked table record, joined with CODCGP by the TabelaSkwEntity relation. It is
    // read by the gateway's getConfiguracaoTabela.
    @Field(
            name = "CODCTL",
            description = "Tabela",
            dataType = DataType.INTEIRO,
            order = 13,
            properties = @FieldProperty(name = "UIGroupName", value = "Tabela")
    )
    private BigDecimal tabelaID;
    // Not annotated as a column; in this class it is only reached through getTabela and setTabela.
    private TabelaSkwEntity tabela;

    // Code of the linked form record, joined with CODCGP by the FormularioSkwEntity relation. It
    // is read by the gateway's getConfiguracaoFormulario.
    @Field(
            name = "CODFRM",
            description = "Formulário",
            dataType = DataType.INTEIRO,
            order = 14,
            properties = @FieldProperty(name = "UIGroupName", value = "Formulário")
    )
    private BigDecimal formularioID;
    // Like tabela, it is not a column and is only reached through its getter and setter.
    private FormularioSkwEntity formulario;

    // toAggregate turns this code into a CarrosselID under this row's portal, and null stays null.
    @Field(
            name = "CODCAR",
            description = "Cód. Carrossel",
            dataType = DataType.INTEIRO,
            order = 15
    )
    private BigDecimal codCarrossel;

    // Leaves every column unset, so all state arrives later through field population or the
    // setters.
    public ItemMenuSkwEntity() {
    }

    // Private, so rows are built through with. tabelaID, formularioID and both linked entities are
    // not parameters and stay null.
    private ItemMenuSkwEntity(final ItemMenuSkwID id,
                              final String titulo,
                              final String subtitulo,
                              final CheckboxSkwType ativo,
                              final IconeSkwType icone,
                              final ItemMenuSkwType tipo,
                              final ItemMenuLancadorSkwType tipoLancador,
                              final BigDecimal menuPai,
                              final BigDecimal ordem,
                              final BigDecimal codCarrossel) {

        // The composite key goes to SkwEntity and is read back through getId() in toAggregate.
        super(id);
        this.titulo = titulo;
        this.subtitulo = subtitulo;
        this.icone = icone;
        this.ativo = ativo;
        this.tipo = tipo;
        this.tipoLancador = tipoLancador;
        this.menuPai = menuPai;
        this.ordem = ordem;
        this.codCarrossel = codCarrossel;
    }

    // The parent is taken as a full ItemMenuSkwID, but only its item code is kept, and toAggregate
    // pairs that code with this row's portal and profile. For example, parent (portal 1, item 5,
    // V) under id (portal 2, item 9, P) is stored as CODITMPAI 5 and read back as (2, 5, P).
    public static ItemMenuSkwEntity with(final ItemMenuSkwID id,
                                         final String titulo,
                                         final String subtitulo,
                                         final CheckboxSkwType ativo,
                                         final IconeSkwType icone,
                                         final ItemMenuSkwType tipo,
                                         final ItemMenuLancadorSkwType tipoLancador,
                                         final ItemMenuSkwID menuPai,
                                         final BigDecimal ordem,
                                         final BigDecimal codCarrossel) {

        return new ItemMenuSkwEntity(
                id,
                titulo,
                subtitulo,
                ativo,
                icone,
                tipo,
                tipoLancador,
                menuPai != null ? menuPai.getCodItemMenu() : null,
                ordem,
                codCarrossel
        );
    }

    // Builds the domain item from this row. ativo, tipo, tipoLancador and ordem must be non-null,
    // while icone, CODITMPAI and CODCAR may be null.
    @Override
    public ItemMenu toAggregate() {

        // The row's portal, reused to scope the carousel id.
        final PortalID portalID = getId().toIdentifier().getPortalID();

        // The parent id reuses this row's portal and profile. For example, row (portal 3, item 10,
        // P) with CODITMPAI 4 gives parent (3, 4, P), and CODCAR 8 gives a CarrosselID for portal
        // 3 and "8".
        return ItemMenu.with(
                getId().toIdentifier(),
                getTitulo(),
                getSubtitulo(),
                getIcone() == null ? null : getIcone().getType(),
                CheckboxType.SIM.equals(getAtivo().getType()),
                getTipo().getType(),
                getTipoLancador().getType(),
                getMenuPai() != null ? ItemMenuSkwID.with(getId().getCodPortal(), getMenuPai(), getId().getPerfil()).toIdentifier() : null,
                getOrdem().intValue(),
                getCodCarrossel() != null ? CarrosselID.from(portalID, String.valueOf(getCodCarrossel())) : null
        );
    }

    public String getTitulo() {
        return titulo;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public IconeSkwType getIcone() {
        return icone;
    }

    public CheckboxSkwType getAtivo() {
        return ativo;
    }

    public ItemMenuSkwType getTipo() {
        return tipo;
    }

    public ItemMenuLancadorSkwType getTipoLancador() {
        return tipoLancador;
    }

    public BigDecimal getMenuPai() {
        return menuPai;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }

    public BigDecimal getTabelaID() {
        return tabelaID;
    }

    public BigDecimal getCodCarrossel() {
        return codCarrossel;
    }

    // Returns this so the table code can be chained after with, which never sets it.
    public ItemMenuSkwEntity setTabelaID(BigDecimal tabelaID) {
        this.tabelaID = tabelaID;
        return this;
    }

    public BigDecimal getFormularioID() {
        return formularioID;
    }

    // Fluent like setTabelaID; it is the only way the form code is set in this class.
    public ItemMenuSkwEntity setFormularioID(BigDecimal formularioID) {
        this.formularioID = formularioID;
        return this;
    }

    public TabelaSkwEntity getTabela() {
        return tabela;
    }

    // Unlike the code setters, this and setFormulario return void.
    public void setTabela(TabelaSkwEntity tabela) {
        this.tabela = tabela;
    }

    public FormularioSkwEntity getFormulario() {
        return formulario;
    }

    public void setFormulario(FormularioSkwEntity formulario) {
        this.formulario = formulario;
    }
}
