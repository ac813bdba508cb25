/*
 * Maps one portal configuration row of table ZDBCGP, keyed by the automatic sequence field CODCGP,
 * onto a Java object through the io.codetec persistence annotations, and turns it into the domain
 * Portal. The class annotations link the row to its child records and to single referenced rows.
 * The field annotations give each column its data type, options, defaults and the screen tab or
 * group where it appears. toAggregate reads the fields, converts each SkwType to its domain type,
 * fills defaults for unset flags, normalizes the portal URL in buildUrlPortal and picks either URL
 * text or Base64 file data in choiceOption. The required columns that it dereferences must be set
 * before it runs.
 */
package br.com.obsano.b2b.infrastructure.skw.portal;

import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.types.OrdenacaoType;
import br.com.obsano.b2b.domain.portal.types.PortalAcessoType;
import br.com.obsano.b2b.domain.portal.types.PortalOrientacaoMenuType;
import br.com.obsano.b2b.domain.portal.types.PortalTempoInvalidacaoType;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.types.ImagemType;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.domain.types.TipoPessoaType;
import br.com.obsano.b2b.infrastructure.skw.portal.campanha.CampanhaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.card.CardSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.categoria.CategoriaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.dashboard.DashboardSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.faq.FaqSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.meiopagamento.MeioPagamentoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.NotificacaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.types.OrdenacaoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.types.PortalAcessoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.types.PortalOrientacaoMenuSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.types.PortalTempoInvalidacaoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.VitrineSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.moduloadicional.ModuloAdicionalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.usuario.UsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.ImagemSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.TipoPessoaSkwType;
import br.com.obsano.b2b.infrastructure.skw.utils.ConvertUtils;

import io.codetec.persistence.SkwEntity;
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
 * Every relation marked remove = true joins on CODCGP alone, linking the portal to the rows of
 * TabelaSkwEntity, CardSkwEntity, DashboardSkwEntity, FormularioSkwEntity, GrupoUsuarioSkwEntity,
 * ItemMenuSkwEntity, NovoPedidoSkwEntity, NotificacaoSkwEntity, PortalUsuarioSkwEntity,
 * FaqSkwEntity, CategoriaSkwEntity, CampanhaSkwEntity, VitrineSkwEntity, CarrosselSkwEntity and
 * MeioPagamentoSkwEntity that carry its code. Every relation marked remove = false follows one
 * column of this row to a single target row. All of those except the ModuloAdicionalSkwEntity and
 * UsuarioSkwEntity links also match CODCGP, so a chosen table, card, group or form must belong to
 * the same portal. The qualifiers keep repeated links to one entity apart.
 */
@Instance(
        name = "ZdnPortal",
        description = "Configurações do portal",
        relationships = {
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela",
                        expression = "@ref-param[description=Tabelas]",
                        remove = true,
                        fields = @RelationField(localName = "CODCGP", targetName = "CODCGP")),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela1",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "P_FIN_TAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela2",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "P_MPD_TAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela16",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "P_MPD_ORC_TAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela3",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "P_OS_TAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela18",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "P_MD_TAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela4",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "V_CAC_TAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela5",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "V_PED_TAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela17",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "V_PED_ORC_TAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela6",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "V_CAC_FAT_TAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela7",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "V_CAC_PED_TAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela8",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "V_CAC_PROD_TAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela19",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "V_MD_TAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = CardSkwEntity.class,
                        remove = true,
                        fields = @RelationField(localName = "CODCGP", targetName = "CODCGP")),
                @Relation(
                        toEntity = DashboardSkwEntity.class,
                        remove = true,
                        fields = @RelationField(localName = "CODCGP", targetName = "CODCGP")),
                @Relation(
                        toEntity = FormularioSkwEntity.class,
                        qualifier = "ZdnFormulario",
                        remove = true,
                        fields = @RelationField(localName = "CODCGP", targetName = "CODCGP")),
                @Relation(
                        toEntity = GrupoUsuarioSkwEntity.class,
                        qualifier = "ZdnGrupoUsuario",
                        remove = true,
                        fields = @RelationField(localName = "CODCGP", targetName = "CODCGP")),
                @Relation(
                        toEntity = ItemMenuSkwEntity.class,
                        remove = true,
                        fields = @RelationField(localName = "CODCGP", targetName = "CODCGP")),
                @Relation(
                        toEntity = NovoPedidoSkwEntity.class,
                        remove = true,
                        fields = @RelationField(localName = "CODCGP", targetName = "CODCGP")),
                @Relation(
                        toEntity = NotificacaoSkwEntity.class,
                        remove = true,
                        fields = @RelationField(localName = "CODCGP", targetName = "CODCGP")),
                @Relation(
                        toEntity = PortalUsuarioSkwEntity.class,
                        qualifier = "ZdnUsuario",
                        remove = true,
                        fields = @RelationField(localName = "CODCGP", targetName = "CODCGP")),
                @Relation(
                        toEntity = CardSkwEntity.class,
                        remove = false,
                        qualifier = "ZdnCard1",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "V_CAC_1_CARD", targetName = "CODCRD")
                        }),
                @Relation(
                        toEntity = CardSkwEntity.class,
                        remove = false,
                        qualifier = "ZdnCard2",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "V_CAC_2_CARD", targetName = "CODCRD")
                        }),
                @Relation(
                        toEntity = CardSkwEntity.class,
                        remove = false,
                        qualifier = "ZdnCard3",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "V_CAC_3_CARD", targetName = "CODCRD")
                        }),
                @Relation(
                        toEntity = CardSkwEntity.class,
                        remove = false,
                        qualifier = "ZdnCard4",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "V_CAC_4_CARD", targetName = "CODCRD")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela9",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "P_MPD_DTAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela10",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "V_PED_DTAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela11",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "V_CAC_DTAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela12",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "P_MPD_ITE_TAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela13",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "V_PED_ITE_TAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela14",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "V_PED_FAT_TAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = TabelaSkwEntity.class,
                        qualifier = "ZdnTabela15",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "P_MPD_FAT_TAB", targetName = "CODCTL")
                        }),
                @Relation(
                        toEntity = ModuloAdicionalSkwEntity.class,
                        remove = false,
                        fields = @RelationField(localName = "AUTHCODMODULO", targetName = "CODMODULO")),
                @Relation(
                        toEntity = FaqSkwEntity.class,
                        remove = true,
                        fields = @RelationField(localName = "CODCGP", targetName = "CODCGP")),
                @Relation(
                        toEntity = GrupoUsuarioSkwEntity.class,
                        qualifier = "ZdnGrupoUsuario1",
                        expression = "@ref-param[description=Grupo de Usuários] @form-filter[this.CODCGP = form.CODCGP AND " +
                                "this.PERFIL = 'P']",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "SA_CODGUS", targetName = "CODGUS"),
                                @RelationField(localName = "SA_PERFIL", targetName = "PERFIL")
                        }),
                @Relation(
                        toEntity = PortalUsuarioSkwEntity.class,
                        qualifier = "ZdnUsuario1",
                        expression = "@ref-param[description=Usuários Solicitações] @form-filter[this.CODCGP = form.CODCGP]",
                        remove = true,
                        fields = @RelationField(localName = "CODCGP", targetName = "CODCGP")),
                @Relation(
                        toEntity = CategoriaSkwEntity.class,
                        remove = true,
                        fields = @RelationField(localName = "CODCGP", targetName = "CODCGP")),
                @Relation(
                        toEntity = CampanhaSkwEntity.class,
                        remove = true,
                        fields = @RelationField(localName = "CODCGP", targetName = "CODCGP")),
                @Relation(
                        toEntity = GrupoUsuarioSkwEntity.class,
                        qualifier = "ZdnGrupoUsuario2",
                        expression = "@ref-param[description=Grupo de Usuários] @form-filter[this.CODCGP = form.CODCGP AND " +
                                "this.PERFIL = 'P']",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "SA_NC_CODGUS", targetName = "CODGUS"),
                                @RelationField(localName = "SA_PERFIL", targetName = "PERFIL")
                        }),
                @Relation(
                        toEntity = FormularioSkwEntity.class,
                        qualifier = "ZdnFormulario1",
                        expression = "@ref-param[description=Formulário novo cliente solicitação de acesso; include-in-deep-copy=true] " +
                                "@form-filter[this.CODCGP = form.CODCGP AND this.TIPO = 'SA']",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "SA_NC_CODFNC", targetName = "CODFRM")
                        }),
                @Relation(
                        toEntity = VitrineSkwEntity.class,
                        remove = true,
                        fields = @RelationField(localName = "CODCGP", targetName = "CODCGP")),
                @Relation(
                        toEntity = UsuarioSkwEntity.class,
                        expression = "@form-filter[this.CODUSU <> 0]",
                        remove = false,
                        fields = @RelationField(localName = "CODUSUINTEGRACAO", targetName = "CODUSU")),
                @Relation(
                        toEntity = CarrosselSkwEntity.class,
                        remove = true,
                        fields = @RelationField(localName = "CODCGP", targetName = "CODCGP")),
                @Relation(
                        toEntity = MeioPagamentoSkwEntity.class,
                        remove = true,
                        fields = @RelationField(localName = "CODCGP", targetName = "CODCGP"))
        }
)
@Table(
        name = "ZDBCGP",
        description = "Configurações do portal",
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = "CODCGP"
)
public class PortalSkwEntity extends SkwEntity<PortalSkwID, Portal> {

    // Required, and the only field here flagged with isPresentation = true. toAggregate passes it
    // unchanged to Portal.with as the first value after the ID.
    @Field(
            name = "NOME",
            description = "Nome de apresentação",
            dataType = DataType.TEXTO,
            isPresentation = true,
            order = 2,
            properties = {@FieldProperty(name = "requerido", value = "S")}
    )
    private String nome;
    // Required text on the Aparência tab. toAggregate copies it into Portal as it is, with no
    // trimming and no check.
    @Field(
            name = "TITULO",
            description = "Título",
            dataType = DataType.TEXTO,
            order = 3,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "Aparência")
            }
    )
    private String titulo;
    // Required primary colour, kept as free text. Nothing in this class checks its format, so
    // whatever string is stored reaches Portal unchanged.
    @Field(
            name = "COR",
            description = "Cor primária",
            dataType = DataType.TEXTO,
            order = 4,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "Aparência")
            }
    )
    private String cor;
    // Chooses where the brand image comes from: "U" reads URLMARCA and "A" reads the binary
    // IMAGEMMARCA. toAggregate calls getType() on it with no null check, so a row without a value
    // throws NullPointerException there. That is why the column is marked required.
    @Field(
            name = "TIPOMARCA",
            description = "Tipo da marca",
            dataType = DataType.TEXTO,
            order = 5,
            options = {
                    @FieldOption(value = "U", description = "URL", order = 1),
                    @FieldOption(value = "A", description = "Arquivo", order = 2)
            },
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "Aparência")
            }
    )
    private ImagemSkwType tipoImagemMarca;
    // choiceOption returns this only when TIPOMARCA is the URL type and this value is non-null.
    // When TIPOMARCA is "A", a filled URL is ignored.
    @Field(
            name = "URLMARCA",
            description = "URL da marca",
            dataType = DataType.TEXTO,
            order = 6,
            properties = @FieldProperty(name = "UITabName", value = "Aparência")
    )
    private String urlMarca;
    // Used when TIPOMARCA is not the URL type, or when it is the URL type but URLMARCA is null;
    // choiceOption then turns these bytes into Base64 text. If both sources are absent, Portal
    // receives an empty string.
    @Field(
            name = "IMAGEMMARCA",
            description = "Imagem da marca",
            dataType = DataType.BINARIO,
            order = 7,
            presentationType = PresentationType.IMAGE,
            properties = @FieldProperty(name = "UITabName", value = "Aparência")
    )
    private byte[] arquivoMarca;
    // Works like TIPOMARCA, but for the favicon. It is required, and toAggregate also dereferences
    // it with no null check.
    @Field(
            name = "TIPOFAVICON",
            description = "Tipo do favicon",
            dataType = DataType.TEXTO,
            order = 8,
            options = {
                    @FieldOption(value = "U", description = "URL", order = 1),
                    @FieldOption(value = "A", description = "Arquivo", order = 2)
            },
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "Aparência")
            }
    )
    private ImagemSkwType tipoImagemFavicon;
    // Read by choiceOption only when TIPOFAVICON resolves to the URL type. Otherwise it is skipped
    // even when filled.
    @Field(
            name = "URLFAVICON",
            description = "URL do favicon",
            dataType = DataType.TEXTO,
            order = 9,
            properties = @FieldProperty(name = "UITabName", value = "Aparência")
    )
    private String urlFavicon;
    // The favicon fallback: choiceOption converts it to Base64 when the URL branch is not taken,
    // and returns an empty string when it is null.
    @Field(
            name = "IMAGEMFAVICON",
            description = "Imagem do favicon",
            dataType = DataType.BINARIO,
            order = 10,
            presentationType = PresentationType.IMAGE,
            properties = @FieldProperty(name = "UITabName", value = "Aparência")
    )
    private byte[] arquivoFavicon;
    // TIPOLOGIN is optional, and toAggregate passes its type as null when it is unset. With a null
    // type, choiceOption skips URLLOGIN and returns the Base64 image, or an empty string if there
    // is no image.
    @Field(
            name = "TIPOLOGIN",
            description = "Tipo de imagem do login",
            dataType = DataType.TEXTO,
            order = 11,
            options = {
                    @FieldOption(value = "U", description = "URL", order = 1),
                    @FieldOption(value = "A", description = "Arquivo", order = 2)
            },
            properties = {
                    @FieldProperty(name = "requerido", value = "N"),
                    @FieldProperty(name = "UITabName", value = "Aparência")
            }
    )
    private ImagemSkwType tipoImagemLogin;
    // Used only when TIPOLOGIN is set and resolves to the URL type. A null TIPOLOGIN never reaches
    // this value.
    @Field(
            name = "URLLOGIN",
            description = "URL da imagem do login",
            dataType = DataType.TEXTO,
            order = 12,
            properties = @FieldProperty(name = "UITabName", value = "Aparência")
    )
    private String urlLogin;
    // The login image bytes that choiceOption converts to Base64 when the URL branch is not taken,
    // including when TIPOLOGIN is null.
    @Field(
            name = "IMAGEMLOGIN",
            description = "Imagem do login",
            dataType = DataType.BINARIO,
            order = 13,
            presentationType = PresentationType.IMAGE,
            properties = @FieldProperty(name = "UITabName", value = "Aparência")
    )
    private byte[] arquivoLogin;
    // Required access mode with three options: "P", "V" and "A". toAggregate calls getType() on it
    // directly, so a null value throws NullPointerException before Portal is built.
    @Field(
            name = "TIPOACESSO",
            description = "Tipo de acesso",
            dataType = DataType.TEXTO,
            order = 14,
            options = {
                    @FieldOption(value = "P", description = "Parceiro", order = 1),
                    @FieldOption(value = "V", description = "Vendedor", order = 2),
                    @FieldOption(value = "A", description = "Ambos", order = 3)

            },
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "Aparência")
            }
    )
    private PortalAcessoSkwType tipoAcesso;
    // The form marks "S" as the default, but toAggregate maps a null value to null instead of a
    // CheckboxType. This differs from most other checkbox flags here, which fall back to a
    // constant.
    @Field(
            name = "ESTENDERTELA",
            description = "Estender tela (> 1600px)",
            dataType = DataType.TEXTO,
            order = 15,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1, isDefault = true),
                    @FieldOption(value = "N", description = "Não", order = 2)

            },
            properties = @FieldProperty(name = "UITabName", value = "Aparência")
    )
    private CheckboxSkwType estenderTela;
    // Required; "H" is flagged as the default option. toAggregate dereferences it without a null
    // check when it converts to the domain orientation type.
    @Field(
            name = "ORIENTACAOMENU",
            description = "Orientação do menu",
            dataType = DataType.TEXTO,
            order = 16,
            options = {
                    @FieldOption(value = "H", description = "Horizontal", order = 1, isDefault = true),
                    @FieldOption(value = "V", description = "Vertical", order = 2)

            },
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "Aparência")
            }
    )
    private PortalOrientacaoMenuSkwType orientacaoMenu;
    // Optional flag. When it is null, toAggregate passes CheckboxType.SIM, which matches the "S"
    // option that the form marks as default.
    @Field(
            name = "EXIBIRMARCADAGUA",
            description = "Exibir marca d'água",
            dataType = DataType.TEXTO,
            order = 17,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1, isDefault = true),
                    @FieldOption(value = "N", description = "Não", order = 2)

            },
            properties = @FieldProperty(name = "UITabName", value = "Aparência")
    )
    private CheckboxSkwType exibirMarcaDagua;
    // Java field exbirRecuperacaoSenha. When it is null, toAggregate falls back to
    // CheckboxType.SIM, in line with the form default "S".
    @Field(
            name = "ENABLERECSENHA",
            description = "Exibir recuperação de Senha",
            dataType = DataType.TEXTO,
            order = 17,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1, isDefault = true),
                    @FieldOption(value = "N", description = "Não", order = 2)

            },
            properties = @FieldProperty(name = "UITabName", value = "Aparência")
    )
    private CheckboxSkwType exbirRecuperacaoSenha;
    // Integer table code held as BigDecimal. Relation ZdnTabela1 joins it, together with CODCGP,
    // to CODCTL of TabelaSkwEntity, so only tables of this portal match. toAggregate does not pass
    // it to Portal; it is reached through its getter and fluent setter.
    @Field(
            name = "P_FIN_TAB",
            description = "Tabela (Financeiro)",
            dataType = DataType.INTEIRO,
            order = 17,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Financeiro"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private BigDecimal parceiroFinanceiroTabelaID;
    // Has no @Field, so it is not one of the mapped columns. In this class only its fluent setter
    // assigns it, and setting it does not change parceiroFinanceiroTabelaID, nor the other way
    // round.
    private TabelaSkwID parceiroFinanceiroTabela;
    // S/N flag with no option marked as default, so it can stay null. It is reached only through
    // its getter and fluent setter, never through toAggregate.
    @Field(
            name = "P_FIN_ENVCOMP",
            description = "Envio de comprovante (Parceiro)",
            dataType = DataType.TEXTO,
            order = 18,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2)
            },
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Financeiro"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private CheckboxSkwType parceiroFinanceiroEnviaComprovante;
    // Joined to a TabelaSkwEntity row through relation ZdnTabela2 on CODCGP plus this column
    // against CODCTL. It has a getter and a fluent setter.
    @Field(
            name = "P_MPD_TAB",
            description = "Tabela Vendas (Meus pedidos)",
            dataType = DataType.INTEIRO,
            order = 19,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Meus pedidos"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private BigDecimal parceiroMeusPedidosTabelaID;
    // A TabelaSkwID counterpart of P_MPD_TAB with no column mapping of its own. Its fluent setter
    // is the only assignment in this class.
    private TabelaSkwID parceiroMeusPedidosTabela;
    // Resolved through relation ZdnTabela16, which pairs CODCGP with this column against CODCTL.
    @Field(
            name = "P_MPD_ORC_TAB",
            description = "Tabela Orçamento (Meus pedidos)",
            dataType = DataType.INTEIRO,
            order = 20,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Meus pedidos"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private BigDecimal parceiroMeusPedidosOrcamentoTabelaID;
    // An unmapped TabelaSkwID, assigned here only by its fluent setter and kept apart from the
    // numeric P_MPD_ORC_TAB value.
    private TabelaSkwID parceiroMeusPedidosOrcamentoTabela;
    // Relation ZdnTabela9 joins this code, together with CODCGP, to CODCTL, so the detail table
    // must belong to the same portal.
    @Field(
            name = "P_MPD_DTAB",
            description = "Tabela detalhe (Meus pedidos)",
            dataType = DataType.INTEIRO,
            order = 22,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Meus pedidos"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private BigDecimal parceiroMeusPedidosTabelaDetalheID;
    // Resolved through relation ZdnTabela12 on CODCGP plus this column against CODCTL. It is
    // exposed only through its getter.
    @Field(
            name = "P_MPD_ITE_TAB",
            description = "Tabela itens (Meus pedidos)",
            dataType = DataType.INTEIRO,
            order = 21,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Meus pedidos"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private BigDecimal parceiroMeusPedidosItensTabelaID;
    // Linked through relation ZdnTabela15 on CODCGP plus this column against CODCTL. It is read
    // only through its getter.
    @Field(
            name = "P_MPD_FAT_TAB",
            description = "Tabela fatura (Meus pedidos)",
            dataType = DataType.INTEIRO,
            order = 20,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Meus pedidos"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private BigDecimal parceiroMeusPedidosFaturaTabelaID;
    // S/N flag with no marked default. Its setter returns void, unlike the fluent table setters
    // above it.
    @Field(
            name = "P_MPD_ENABLEANEXO",
            description = "Habilita anexo (Meus pedidos)",
            dataType = DataType.TEXTO,
            order = 48,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2)
            },
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Meus pedidos"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private CheckboxSkwType parceiroMeusPedidosHabilitaAnexo;
    // toAggregate passes true only when this is non-null and asBoolean() returns true. A null
    // value gives false, and the null check comes first in the && so asBoolean is never called on
    // null.
    @Field(
            name = "P_MPD_HABILITACONFIRMPEDIDO",
            description = "Habilita botão de confirmar pedido (Meus pedidos)",
            dataType = DataType.TEXTO,
            order = 50,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2)
            },
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Meus pedidos"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private CheckboxSkwType parceiroMeusPedidosHabilitaConfirmPedido;
    // Linked to TabelaSkwEntity through relation ZdnTabela3, on CODCGP plus this column against
    // CODCTL. It has a getter and a fluent setter.
    @Field(
            name = "P_OS_TAB",
            description = "Tabela (Ordem de serviço)",
            dataType = DataType.INTEIRO,
            order = 20,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Ordem de serviço"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private BigDecimal parceiroOrdemServicoTabelaID;
    // An unmapped TabelaSkwID, assigned in this class only through setParceiroOrdemServicoTabela.
    private TabelaSkwID parceiroOrdemServicoTabela;
    // Joined through relation ZdnTabela18. Unlike the other partner table codes, toAggregate
    // passes this raw BigDecimal to Portal, and it may be null.
    @Field(
            name = "P_MD_TAB",
            description = "Tabela (Meus Dados)",
            dataType = DataType.INTEIRO,
            order = 40,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Meus dados"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private BigDecimal parceiroMeusDadosTabelaID;
    // A TabelaSkwID with no @Field. toAggregate uses the numeric P_MD_TAB value instead of this
    // one.
    private TabelaSkwID parceiroMeusDadosTabela;
    // Relation ZdnTabela5 matches CODCGP and this column against CODCTL. The getter returns the
    // raw BigDecimal.
    @Field(
            name = "V_PED_TAB",
            description = "Tabela Vendas (Pedidos)",
            dataType = DataType.INTEIRO,
            order = 21,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Pedidos"),
                    @FieldProperty(name = "UITabName", value = "Config. Vendedor")
            }
    )
    private BigDecimal vendedorPedidosTabelaID;
    // Unmapped. setVendedorPedidosTabela assigns it and returns this, so calls can be chained.
    private TabelaSkwID vendedorPedidosTabela;
    // Resolved through relation ZdnTabela17 on CODCGP plus this column against CODCTL.
    @Field(
            name = "V_PED_ORC_TAB",
            description = "Tabela Orçamento (Pedidos)",
            dataType = DataType.INTEIRO,
            order = 22,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Pedidos"),
                    @FieldProperty(name = "UITabName", value = "Config. Vendedor")
            }
    )
    private BigDecimal vendedorPedidosOrcamentoTabelaID;
    // Unmapped, and assigned only through its fluent setter. This class gives it no getter.
    private TabelaSkwID vendedorPedidosOrcamentoTabela;
    // Relation ZdnTabela10 joins it, together with CODCGP, to CODCTL of TabelaSkwEntity.
    @Field(
            name = "V_PED_DTAB",
            description = "Tabela detalhe (Pedidos)",
            dataType = DataType.INTEIRO,
            order = 24,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Pedidos"),
                    @FieldProperty(name = "UITabName", value = "Config. Vendedor")
            }
    )
    private BigDecimal vendedorPedidosTabelaDetalheID;
    // Linked through relation ZdnTabela13 on CODCGP plus this column against CODCTL.
    @Field(
            name = "V_PED_ITE_TAB",
            description = "Tabela Itens (Pedidos)",
            dataType = DataType.INTEIRO,
            order = 23,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Pedidos"),
                    @FieldProperty(name = "UITabName", value = "Config. Vendedor")
            }
    )
    private BigDecimal vendedorPedidosItensTabelaID;
    // Linked through relation ZdnTabela14 on CODCGP plus this column against CODCTL.
    @Field(
            name = "V_PED_FAT_TAB",
            description = "Tabela faturas (Pedidos)",
            dataType = DataType.INTEIRO,
            order = 22,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Pedidos"),
                    @FieldProperty(name = "UITabName", value = "Config. Vendedor")
            }
    )
    private BigDecimal vendedorPedidosFaturaTabelaID;
    // S/N flag with no marked default, and a void setter. toAggregate does not read it.
    @Field(
            name = "V_PED_ENABLEANEXO",
            description = "Habilita anexo (Pedidos)",
            dataType = DataType.TEXTO,
            order = 49,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2)
            },
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Pedidos"),
                    @FieldProperty(name = "UITabName", value = "Config. Vendedor")
            }
    )
    private CheckboxSkwType vendedorPedidosHabilitaAnexo;
    // Same rule as the partner flag: toAggregate turns null into false and passes true only when
    // asBoolean() is true.
    @Field(
            name = "V_PED_HABILITACONFIRMPEDIDO",
            description = "Habilita botão de confirmar pedido (Pedidos)",
            dataType = DataType.TEXTO,
            order = 51,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2)
            },
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Pedidos"),
                    @FieldProperty(name = "UITabName", value = "Config. Vendedor")
            }
    )
    private CheckboxSkwType vendedorPedidosHabilitaConfirmPedido;
    // Joined to TabelaSkwEntity through relation ZdnTabela4 on CODCGP plus this column against
    // CODCTL.
    @Field(
            name = "V_CAC_TAB",
            description = "Tabela (Carteira de Clientes)",
            dataType = DataType.INTEIRO,
            order = 22,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Carteira de clientes"),
                    @FieldProperty(name = "UITabName", value = "Config. Vendedor")
            }
    )
    private BigDecimal vendedorCarteiraClienteTabelaID;
    // Resolved through relation ZdnTabela11, which pairs CODCGP with this column against CODCTL.
    @Field(
            name = "V_CAC_DTAB",
            description = "Tabela detalhe (Carteira de Clientes)",
            dataType = DataType.INTEIRO,
            order = 22,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Carteira de clientes"),
                    @FieldProperty(name = "UITabName", value = "Config. Vendedor")
            }
    )
    private BigDecimal vendedorCarteiraClienteTabelaDetalheID;
    // Relation ZdnTabela6 links this column, together with CODCGP, to CODCTL.
    @Field(
            name = "V_CAC_FAT_TAB",
            description = "Tabela (Faturas)",
            dataType = DataType.INTEIRO,
            order = 23,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Carteira de clientes"),
                    @FieldProperty(name = "UITabName", value = "Config. Vendedor")
            }
    )
    private BigDecimal vendedorCartClienteFaturasTabelaID;
    // Unmapped TabelaSkwID. Its setter returns void and is the only assignment in this class.
    private TabelaSkwID vendedorCartClienteFaturasTabela;
    // Joined through relation ZdnTabela7 on CODCGP plus this column against CODCTL.
    @Field(
            name = "V_CAC_PED_TAB",
            description = "Tabela (Pedidos)",
            dataType = DataType.INTEIRO,
            order = 24,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Carteira de clientes"),
                    @FieldProperty(name = "UITabName", value = "Config. Vendedor")
            }
    )
    private BigDecimal vendedorCartClientePedidosTabelaID;
    // Unmapped, and assigned in this class only by its void setter.
    private TabelaSkwID vendedorCartClientePedidosTabela;
    // Linked through relation ZdnTabela8 on CODCGP plus this column against CODCTL.
    @Field(
            name = "V_CAC_PROD_TAB",
            description = "Tabela (Produtos mais comprados)",
            dataType = DataType.INTEIRO,
            order = 25,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Carteira de clientes"),
                    @FieldProperty(name = "UITabName", value = "Config. Vendedor")
            }
    )
    private BigDecimal vendedorCartClienteProdutosTabelaID;
    // Unmapped, and set only by setVendedorCartClienteProdutosTabela.
    private TabelaSkwID vendedorCartClienteProdutosTabela;
    // The unmapped counterpart of V_CAC_TAB. It is assigned by a fluent setter and read by its
    // getter.
    private TabelaSkwID vendedorCarteiraClienteTabela;
    // Card code matched through relation ZdnCard1: CODCGP plus this column against CODCRD of
    // CardSkwEntity, so only cards of this portal qualify.
    @Field(
            name = "V_CAC_1_CARD",
            description = "Card 1",
            dataType = DataType.INTEIRO,
            order = 26,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Carteira de clientes"),
                    @FieldProperty(name = "UITabName", value = "Config. Vendedor")
            }
    )
    private BigDecimal carteiraClientesUmCardID;
    // Matched through relation ZdnCard2 on CODCGP and this column against CODCRD.
    @Field(
            name = "V_CAC_2_CARD",
            description = "Card 2",
            dataType = DataType.INTEIRO,
            order = 27,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Carteira de clientes"),
                    @FieldProperty(name = "UITabName", value = "Config. Vendedor")
            }
    )
    private BigDecimal carteiraClientesDoisCardID;
    // Matched through relation ZdnCard3 on CODCGP and this column against CODCRD.
    @Field(
            name = "V_CAC_3_CARD",
            description = "Card 3",
            dataType = DataType.INTEIRO,
            order = 28,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Carteira de clientes"),
                    @FieldProperty(name = "UITabName", value = "Config. Vendedor")
            }
    )
    private BigDecimal carteiraClientesTresCardID;
    // Matched through relation ZdnCard4 on CODCGP and this column against CODCRD.
    @Field(
            name = "V_CAC_4_CARD",
            description = "Card 4",
            dataType = DataType.INTEIRO,
            order = 29,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Carteira de clientes"),
                    @FieldProperty(name = "UITabName", value = "Config. Vendedor")
            }
    )
    private BigDecimal carteiraClientesQuatroCardID;
    // Resolved through relation ZdnTabela19. toAggregate passes this raw value, possibly null, to
    // Portal next to the partner P_MD_TAB code.
    @Field(
            name = "V_MD_TAB",
            description = "Tabela (Meus dados)",
            dataType = DataType.INTEIRO,
            order = 30,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Meus dados"),
                    @FieldProperty(name = "UITabName", value = "Config. Vendedor")
            }
    )
    private BigDecimal vendedorMeusDadosTabelaID;
    // A TabelaSkwID with no column mapping. toAggregate reads the numeric V_MD_TAB value instead.
    private TabelaSkwID vendedorMeusDadosTabela;
    // Required text that toAggregate hands to Portal unchanged, with no transformation in this
    // class.
    @Field(
            name = "SEGREDO",
            description = "Segredo",
            dataType = DataType.TEXTO,
            order = 30,
            defaultScript = false,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "Autenticação")
            }
    )
    private String segredo;
    // Required. toAggregate converts it with BigDecimal.intValue(), which drops any fraction, so
    // 90.5 becomes 90. A null value throws NullPointerException.
    @Field(
            name = "TEMPOEXPIRACAO",
            description = "Tempo de expiração (em minutos)",
            dataType = DataType.INTEIRO,
            order = 31,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "Autenticação")
            }
    )
    private BigDecimal tempoExpiracao;
    // Each stored code equals the span in its description counted in hours: 24 is one day, 168 is
    // 7 × 24 for one week, and 720 is 30 × 24. The column is required, and toAggregate
    // dereferences it without a null check.
    @Field(
            name = "TEMPOINVALIDACAO",
            description = "Tempo de invalidação",
            dataType = DataType.TEXTO,
            order = 32,
            options = {
                    @FieldOption(value = "24", description = "1 dia", order = 1, isDefault = true),
                    @FieldOption(value = "48", description = "2 dias", order = 2),
                    @FieldOption(value = "168", description = "1 semana", order = 3),
                    @FieldOption(value = "360", description = "15 dias", order = 4),
                    @FieldOption(value = "720", description = "30 dias", order = 5)
            },
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "Autenticação")
            }
    )
    private PortalTempoInvalidacaoSkwType tempoInvalidacao;
    // Joined to ModuloAdicionalSkwEntity by CODMODULO alone, without CODCGP, so any module row can
    // be referenced. It is read only through its getter.
    @Field(
            name = "AUTHCODMODULO",
            description = "Módulo Java",
            dataType = DataType.INTEIRO,
            order = 30,
            defaultScript = false,
            properties = @FieldProperty(name = "UITabName", value = "Autenticação")
    )
    private BigDecimal authCodModulo;
    // Optional text on the Autenticação tab, exposed only through its getter.
    @Field(
            name = "AUTHCLASSE",
            description = "Classe",
            dataType = DataType.TEXTO,
            order = 31,
            defaultScript = false,
            properties = @FieldProperty(name = "UITabName", value = "Autenticação")
    )
    private String authClasse;
    // Required. The UsuarioSkwEntity relation maps it to CODUSU, and its form filter CODUSU <> 0
    // keeps user code 0 out of the choices. toAggregate passes the raw BigDecimal.
    @Field(
            name = "CODUSUINTEGRACAO",
            description = "Usuário de integração",
            dataType = DataType.INTEIRO,
            order = 32,
            defaultScript = false,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Autenticação"),
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UIGroupName", value = "Integração")
            }
    )
    private BigDecimal codUsuarioIntegracao;
    // Required, and passed unchanged by toAggregate. The private constructor does not take it, so
    // instances built there keep it null.
    @Field(
            name = "LICENCA",
            description = "Licença",
            dataType = DataType.TEXTO,
            order = 33,
            defaultScript = false,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "Minha empresa")
            }
    )
    private String licenca;
    // Required. toAggregate trims it and runs it through buildUrlPortal, so a null value throws
    // NullPointerException at trim().
    @Field(
            name = "URLPORTAL",
            description = "URL portal",
            dataType = DataType.TEXTO,
            order = 27,
            defaultScript = false,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "Minha empresa")
            }
    )
    private String urlPortal;
    // Optional SMTP account code, passed to Portal as the raw BigDecimal and possibly null.
    @Field(
            name = "CODSMTP",
            description = "Cod. conta smtp",
            dataType = DataType.INTEIRO,
            order = 28,
            defaultScript = false,
            properties = @FieldProperty(name = "UITabName", value = "Config. Email")
    )
    private BigDecimal codContaSmtp;
    // Marked hidden (visivel N) and read-only on the form. This class offers no accessor for it.
    @Field(
            name = "DEFAULTSCRIPTKEY",
            description = "Chave Script Padrão",
            dataType = DataType.TEXTO,
            order = 29,
            properties = {
                    @FieldProperty(name = "visivel", value = "N"),
                    @FieldProperty(name = "readOnly", value = "S"),
                    @FieldProperty(name = "UITabName", value = "Minha empresa")
            }
    )
    private String defaultScriptKey;
    // Defaults to "N" on the form. toAggregate maps null to CheckboxType.NAO, which keeps the same
    // default.
    @Field(
            name = "ENABLEWHATSAPP",
            description = "Habilita botão WhatsApp?",
            dataType = DataType.TEXTO,
            order = 34,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2, isDefault = true)
            },
            properties = @FieldProperty(name = "UITabName", value = "Config. Geral")
    )
    private CheckboxSkwType enableWhatsapp;
    // Passed to Portal as it is, whatever the value of ENABLEWHATSAPP.
    @Field(
            name = "MSGWHATSAPP",
            description = "Mensagem",
            dataType = DataType.TEXTO,
            order = 35,
            properties = @FieldProperty(name = "UITabName", value = "Config. Geral")
    )
    private String msgWhatsapp;
    // Rendered as a phone field (UIType Phone), but stored and passed on as plain text with no
    // format check here.
    @Field(
            name = "FONEWHATSAPP",
            description = "Telefone",
            dataType = DataType.TEXTO,
            order = 36,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Config. Geral"),
                    @FieldProperty(name = "UIType", value = "Phone")
            }
    )
    private String foneWhatsapp;
    // Defaults to "N". toAggregate sends CheckboxType.NAO when it is null.
    @Field(
            name = "SA_HABILITA",
            description = "Habilita",
            dataType = DataType.TEXTO,
            order = 37,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2, isDefault = true)
            },
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Solicitação Acesso"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private CheckboxSkwType habilitaSolicitacaoAcesso;
    // Defaults to "N", and a null value becomes CheckboxType.NAO in toAggregate.
    @Field(
            name = "SA_APROVAUTOMATICA",
            description = "Aprovação automática",
            dataType = DataType.TEXTO,
            order = 38,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2, isDefault = true)
            },
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Solicitação Acesso"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private CheckboxSkwType aprovacaoAutomaticaSolicitacaoAcesso;
    // Optional. Relation ZdnGrupoUsuario1 joins CODCGP, this column against CODGUS and SA_PERFIL
    // against PERFIL. Its form filter offers only groups of the same portal whose PERFIL is 'P'.
    @Field(
            name = "SA_CODGUS",
            description = "Grupo de Usuários",
            dataType = DataType.INTEIRO,
            order = 39,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Solicitação Acesso"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro"),
                    @FieldProperty(name = "requerido", value = "N")
            }
    )
    private BigDecimal codGusSolicitacaoAcesso;
    // Hidden on the form. It takes part in both user-group joins as the PERFIL match, so it must
    // agree with the chosen group's PERFIL. toAggregate passes null through when it is unset.
    @Field(
            name = "SA_PERFIL",
            description = "Perfil",
            dataType = DataType.TEXTO,
            order = 40,
            options = {
                    @FieldOption(value = "P", description = "Parceiro"),
                    @FieldOption(value = "V", description = "Vendedor")
            },
            properties = @FieldProperty(name = "visivel", value = "N")
    )
    private PerfilSkwType perfilSolicitacaoAcesso;
    // Category ordering with "A" as the form default. toAggregate maps null to
    // OrdenacaoType.ALFABETICO to match it.
    @Field(
            name = "ORDEMCAT",
            description = "Ordenação",
            dataType = DataType.TEXTO,
            order = 41,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Config. Geral"),
                    @FieldProperty(name = "UIGroupName", value = "Categorias")
            },
            options = {
                    @FieldOption(value = "A", description = "Alfabético", order = 1, isDefault = true),
                    @FieldOption(value = "C", description = "Código", order = 2),
                    @FieldOption(value = "M", description = "Manual", order = 3)
            }
    )
    private OrdenacaoSkwType ordenacaoCategoria;
    // Defaults to "N", and toAggregate turns null into CheckboxType.NAO.
    @Field(
            name = "SA_NC_HABILITA",
            description = "Habilita",
            dataType = DataType.TEXTO,
            order = 42,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2, isDefault = true)
            },
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Solicitação Acesso (Novos Clientes)"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private CheckboxSkwType habilitaSolicitacaoAcessoNovoCliente;
    // Defaults to "N", and toAggregate turns null into CheckboxType.NAO.
    @Field(
            name = "SA_NC_APROVAUTOMATICA",
            description = "Aprovação automática",
            dataType = DataType.TEXTO,
            order = 43,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2, isDefault = true)
            },
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Solicitação Acesso (Novos Clientes)"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private CheckboxSkwType aprovacaoAutomaticaSolicitacaoAcessoNovoCliente;
    // Relation ZdnGrupoUsuario2 joins CODCGP, this column against CODGUS and the shared SA_PERFIL
    // against PERFIL, with the same filter for PERFIL 'P'. toAggregate passes the raw value.
    @Field(
            name = "SA_NC_CODGUS",
            description = "Grupo de Usuários",
            dataType = DataType.INTEIRO,
            order = 44,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Solicitação Acesso (Novos Clientes)"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private BigDecimal codGusSolicitacaoAcessoNovoCliente;
    // Relation ZdnFormulario1 maps this column to CODFRM within the same CODCGP. Its filter offers
    // only forms whose TIPO is 'SA'.
    @Field(
            name = "SA_NC_CODFNC",
            description = "Formulário novo cliente",
            dataType = DataType.INTEIRO,
            order = 45,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Solicitação Acesso (Novos Clientes)"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private BigDecimal codFormSolicitacaoAcessoNovoCliente;
    // Required text on the Minha empresa tab. It is passed unchanged, with no format check in this
    // class.
    @Field(
            name = "CNPJ",
            description = "CNPJ",
            dataType = DataType.TEXTO,
            order = 46,
            defaultScript = false,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "Minha empresa")
            }
    )
    private String cnpj;
    // Required text on the Minha empresa tab, copied as it is into Portal.
    @Field(
            name = "RAZAOSOCIAL",
            description = "Razão Social",
            dataType = DataType.TEXTO,
            order = 47,
            defaultScript = false,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "Minha empresa")
            }
    )
    private String razaoSocial;

    // The options offer only "F" and "J", but toAggregate maps a null value to
    // TipoPessoaType.AMBOS, which is neither option.
    @Field(
            name = "SA_TIPPESSOA",
            description = "Tipo de pessoa",
            dataType = DataType.TEXTO,
            order = 48,
            options = {
                    @FieldOption(value = "F", description = "Física", order = 1),
                    @FieldOption(value = "J", description = "Jurídica", order = 2)
            },
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Solicitação Acesso"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro")
            }
    )
    private TipoPessoaSkwType tipoPessoaSolicitacaoAcesso;

    // Optional long text (TEXTO_LONGO) that toAggregate passes unchanged, null included.
    @Field(
            name = "SA_MSGPENDENTE",
            description = "Mensagem pendente",
            dataType = DataType.TEXTO_LONGO,
            order = 49,
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Solicitação Acesso"),
                    @FieldProperty(name = "UITabName", value = "Config. Parceiro"),
                    @FieldProperty(name = "requerido", value = "N")
            }
    )
    private String msgPendenteSolicitacaoAcesso;

    // Leaves every field null. The required fields that toAggregate dereferences must be filled
    // before it is called.
    public PortalSkwEntity() {
    }

    // Sets the identity and the configuration values that toAggregate reads. Table codes, cards,
    // module, class, licence, default script key, attachment and receipt flags are not parameters,
    // so they stay null.
    private PortalSkwEntity(
            PortalSkwID id,
            String nome,
            String titulo,
            String cor,
            ImagemSkwType tipoImagemMarca,
            String urlMarca,
            byte[] arquivoMarca,
            ImagemSkwType tipoImagemFavicon,
            String urlFavicon,
            byte[] arquivoFavicon,
            ImagemSkwType tipoImagemLogin,
            String urlLogin,
            byte[] arquivoLogin,
            PortalAcessoSkwType tipoAcesso,
            PortalOrientacaoMenuSkwType orientacaoMenu,
            CheckboxSkwType estenderTela,
            CheckboxSkwType exbirRecuperacaoSenha,
            String segredo,
            BigDecimal tempoExpiracao,
            PortalTempoInvalidacaoSkwType tempoInvalidacao,
            String urlPortal,
            BigDecimal codContaSmtp,
            CheckboxSkwType enableWhatsapp,
            String msgWhatsapp,
            String foneWhatsapp,
            CheckboxSkwType habilitaSolicitacaoAcesso,
            CheckboxSkwType aprovacaoAutomaticaSolicitacaoAcesso,
            BigDecimal codGusSolicitacaoAcesso,
            PerfilSkwType perfilSolicitacaoAcesso,
            OrdenacaoSkwType ordenacaoCategoria,
            CheckboxSkwType habilitaSolicitacaoAcessoNovoCliente,
            CheckboxSkwType aprovacaoAutomaticaSolicitacaoAcessoNovoCliente,
            BigDecimal codGusSolicitacaoAcessoNovoCliente,
            BigDecimal codFormSolicitacaoAcessoNovoCliente,
            String cnpj,
            String razaoSocial,
            CheckboxSkwType exibirMarcaDagua,
            BigDecimal codUsuarioIntegracao,
            TipoPessoaSkwType tipoPessoaSolicitacaoAcesso,
            String msgPendenteSolicitacaoAcesso,
            CheckboxSkwType parceiroMeusPedidosHabilitaConfirmPedido,
            CheckboxSkwType vendedorPedidosHabilitaConfirmPedido) {
        // Java requires the base constructor to run first. It receives the key that toAggregate
        // later reads through getId().
        super(id);
        this.nome = nome;
        this.titulo = titulo;
        this.cor = cor;
        this.tipoImagemMarca = tipoImagemMarca;
        this.urlMarca = urlMarca;
        // The array is stored by reference, so later changes to the caller's array show up here.
        this.arquivoMarca = arquivoMarca;
        this.tipoImagemFavicon = tipoImagemFavicon;
        this.urlFavicon = urlFavicon;
        // Kept by reference, like the brand image bytes.
        this.arquivoFavicon = arquivoFavicon;
        this.tipoImagemLogin = tipoImagemLogin;
        this.urlLogin = urlLogin;
        // Kept by reference; choiceOption reads this same array when it converts the login image.
        this.arquivoLogin = arquivoLogin;
        this.tipoAcesso = tipoAcesso;
        this.orientacaoMenu = orientacaoMenu;
        this.estenderTela = estenderTela;
        this.exbirRecuperacaoSenha = exbirRecuperacaoSenha;
        this.segredo = segredo;
        this.tempoExpiracao = tempoExpiracao;
        this.tempoInvalidacao = tempoInvalidacao;
        this.urlPortal = urlPortal;
        this.codContaSmtp = codContaSmtp;
        this.enableWhatsapp = enableWhatsapp;
        this.msgWhatsapp = msgWhatsapp;
        this.foneWhatsapp = foneWhatsapp;
        this.habilitaSolicitacaoAcesso = habilitaSolicitacaoAcesso;
        this.aprovacaoAutomaticaSolicitacaoAcesso = aprovacaoAutomaticaSolicitacaoAcesso;
        this.codGusSolicitacaoAcesso = codGusSolicitacaoAcesso;
        this.perfilSolicitacaoAcesso = perfilSolicitacaoAcesso;
        this.ordenacaoCategoria = ordenacaoCategoria;
        this.habilitaSolicitacaoAcessoNovoCliente = habilitaSolicitacaoAcessoNovoCliente;
        this.aprovacaoAutomaticaSolicitacaoAcessoNovoCliente = aprovacaoAutomaticaSolicitacaoAcessoNovoCliente;
        this.codGusSolicitacaoAcessoNovoCliente = codGusSolicitacaoAcessoNovoCliente;
        this.codFormSolicitacaoAcessoNovoCliente = codFormSolicitacaoAcessoNovoCliente;
        this.cnpj = cnpj;
        this.razaoSocial = razaoSocial;
        this.exibirMarcaDagua = exibirMarcaDagua;
        this.codUsuarioIntegracao = codUsuarioIntegracao;
        this.tipoPessoaSolicitacaoAcesso = tipoPessoaSolicitacaoAcesso;
        this.msgPendenteSolicitacaoAcesso = msgPendenteSolicitacaoAcesso;
        // A null stored here becomes false in toAggregate.
        this.parceiroMeusPedidosHabilitaConfirmPedido = parceiroMeusPedidosHabilitaConfirmPedido;
        // A null stored here also becomes false in toAggregate.
        this.vendedorPedidosHabilitaConfirmPedido = vendedorPedidosHabilitaConfirmPedido;
    }

    // Builds the domain Portal from the current fields. Tipo de marca, favicon, acesso,
    // orientação, tempo de expiração, tempo de invalidação and URL portal are dereferenced without
    // null checks, so any of them being null throws NullPointerException before Portal.with runs.
    // The other optional fields either pass through as null or fall back to the constants shown in
    // the call.
    @Override
    public Portal toAggregate() {
        // Builds the domain ID from the string form of the stored portal code. A null key or code
        // throws here.
        final PortalID portalID = PortalID.from(getId().getCodPortal().toString());
        // Arguments are positional and must follow the parameter order of Portal.with. Several
        // neighbours share a type, such as the CheckboxType flags and the BigDecimal codes, so
        // swapping two of them would still compile. Null checks pick the fallbacks: NAO for the
        // WhatsApp and both access-request flag pairs, SIM for the watermark and password-recovery
        // flags, ALFABETICO for ordering, AMBOS for person type, and false for the two
        // confirm-order flags.
        return Portal.with(
                portalID,
                getNome(),
                getTitulo(),
                getCor(),
                getTipoImagemMarca().getType(),
                choiceOption(getTipoImagemMarca(), getUrlMarca(), getArquivoMarca()),
                getTipoImagemFavicon().getType(),
                choiceOption(getTipoImagemFavicon(), getUrlFavicon(), getArquivoFavicon()),
                getTipoImagemLogin() != null ? getTipoImagemLogin().getType() : null,
                choiceOption(getTipoImagemLogin(), getUrlLogin(), getArquivoLogin()),
                getTipoAcesso().getType(),
                getOrientacaoMenu().getType(),
                getEstenderTela() != null ? getEstenderTela().getType() : null,
                getSegredo(),
                getTempoExpiracao().intValue(),
                getTempoInvalidacao().getType(),
                getEnableWhatsapp() != null ? getEnableWhatsapp().getType() : CheckboxType.NAO,
                getMsgWhatsapp(),
                getFoneWhatsapp(),
                getHabilitaSolicitacaoAcesso() != null ? getHabilitaSolicitacaoAcesso().getType() : CheckboxType.NAO,
                getAprovacaoAutomaticaSolicitacaoAcesso() != null
                        ? getAprovacaoAutomaticaSolicitacaoAcesso().getType()
                        : CheckboxType.NAO,
                getCodGusSolicitacaoAcesso(),
                getPerfilSolicitacaoAcesso() != null ? getPerfilSolicitacaoAcesso().getType() : null,
                buildUrlPortal(getUrlPortal().trim()),
                getLicenca(),
                getCodContaSmtp(),
                getOrdenacaoCategoria() != null ? getOrdenacaoCategoria().getType() : OrdenacaoType.ALFABETICO,
                getParceiroMeusDadosTabelaID(),
                getVendedorMeusDadosTabelaID(),
                getHabilitaSolicitacaoAcessoNovoCliente() != null
                        ? getHabilitaSolicitacaoAcessoNovoCliente().getType()
                        : CheckboxType.NAO,
                getAprovacaoAutomaticaSolicitacaoAcessoNovoCliente() != null
                        ? getAprovacaoAutomaticaSolicitacaoAcessoNovoCliente().getType()
                        : CheckboxType.NAO,
                getCodGusSolicitacaoAcessoNovoCliente(),
                getCodFormSolicitacaoAcessoNovoCliente(),
                getCnpj(),
                getRazaoSocial(),
                getExibirMarcaDagua() != null ? getExibirMarcaDagua().getType() : CheckboxType.SIM,
                getCodUsuarioIntegracao(),
                getTipoPessoaSolicitacaoAcesso() != null ? getTipoPessoaSolicitacaoAcesso().getType() : TipoPessoaType.AMBOS,
                getExbirRecuperacaoSenha() != null ? getExbirRecuperacaoSenha().getType() : CheckboxType.SIM,
                getMsgPendenteSolicitacaoAcesso(),
                getParceiroMeusPedidosHabilitaConfirmPedido() != null && getParceiroMeusPedidosHabilitaConfirmPedido().asBoolean(),
                getVendedorPedidosHabilitaConfirmPedido() != null && getVendedorPedidosHabilitaConfirmPedido().asBoolean()
        );
    }

    // Normalizes the trimmed portal URL in two steps: it adds a scheme when none is present, then
    // drops one trailing slash.
    private String buildUrlPortal(String urlPortal) {
        // Looks for "://" anywhere in the value, so any scheme already present is kept as it is.
        if (!urlPortal.contains("://")) {
            urlPortal = "https://".concat(urlPortal);
        }
        // Only one trailing slash is handled. An input ending in two slashes keeps one of them.
        if (urlPortal.endsWith("/")) {
            urlPortal = urlPortal.concat(".remove").replace("/.remove", "");
        }
        return urlPortal;
    }

    public String getNome() {
        return nome;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getCor() {
        return cor;
    }

    public ImagemSkwType getTipoImagemMarca() {
        return tipoImagemMarca;
    }

    public String getUrlMarca() {
        return urlMarca;
    }

    // Returns the stored array itself, so callers that change it also change this entity's image.
    public byte[] getArquivoMarca() {
        return arquivoMarca;
    }

    public ImagemSkwType getTipoImagemFavicon() {
        return tipoImagemFavicon;
    }

    public String getUrlFavicon() {
        return urlFavicon;
    }

    // Hands out the stored array itself, without a copy.
    public byte[] getArquivoFavicon() {
        return arquivoFavicon;
    }

    public ImagemSkwType getTipoImagemLogin() {
        return tipoImagemLogin;
    }

    public String getUrlLogin() {
        return urlLogin;
    }

    // Returns the stored array itself, as the other image getters do.
    public byte[] getArquivoLogin() {
        return arquivoLogin;
    }

    public PortalAcessoSkwType getTipoAcesso() {
        return tipoAcesso;
    }

    public PortalOrientacaoMenuSkwType getOrientacaoMenu() {
        return orientacaoMenu;
    }

    public CheckboxSkwType getEstenderTela() {
        return estenderTela;
    }

    // Returns the raw stored value. Only toAggregate applies trim and buildUrlPortal.
    public String getUrlPortal() {
        return urlPortal;
    }

    public BigDecimal getCodContaSmtp() {
        return codContaSmtp;
    }

    public CheckboxSkwType getExibirMarcaDagua() {
        return exibirMarcaDagua;
    }

    public BigDecimal getParceiroFinanceiroTabelaID() {
        return parceiroFinanceiroTabelaID;
    }

    // Returns this so table settings can be chained. It does not touch the unmapped TabelaSkwID
    // counterpart.
    public PortalSkwEntity setParceiroFinanceiroTabelaID(BigDecimal parceiroFinanceiroTabelaID) {
        this.parceiroFinanceiroTabelaID = parceiroFinanceiroTabelaID;
        return this;
    }

    public TabelaSkwID getParceiroFinanceiroTabela() {
        return parceiroFinanceiroTabela;
    }

    // Fluent setter for the unmapped TabelaSkwID. The numeric column value is left as it is.
    public PortalSkwEntity setParceiroFinanceiroTabela(TabelaSkwID parceiroFinanceiroTabela) {
        this.parceiroFinanceiroTabela = parceiroFinanceiroTabela;
        return this;
    }

    public CheckboxSkwType getParceiroFinanceiroEnviaComprovante() {
        return parceiroFinanceiroEnviaComprovante;
    }

    // Returns this for chaining, like the table setters.
    public PortalSkwEntity setParceiroFinanceiroEnviaComprovante(CheckboxSkwType parceiroFinanceiroEnviaComprovante) {
        this.parceiroFinanceiroEnviaComprovante = parceiroFinanceiroEnviaComprovante;
        return this;
    }

    public BigDecimal getParceiroMeusPedidosTabelaID() {
        return parceiroMeusPedidosTabelaID;
    }

    // Chains by returning this and updates only the numeric column value.
    public PortalSkwEntity setParceiroMeusPedidosTabelaID(BigDecimal parceiroMeusPedidosTabelaID) {
        this.parceiroMeusPedidosTabelaID = parceiroMeusPedidosTabelaID;
        return this;
    }

    public TabelaSkwID getParceiroMeusPedidosTabela() {
        return parceiroMeusPedidosTabela;
    }

    // Chains by returning this and updates only the unmapped TabelaSkwID.
    public PortalSkwEntity setParceiroMeusPedidosTabela(TabelaSkwID parceiroMeusPedidosTabela) {
        this.parceiroMeusPedidosTabela = parceiroMeusPedidosTabela;
        return this;
    }

    public TabelaSkwID getParceiroMeusPedidosOrcamentoTabela() {
        return parceiroMeusPedidosOrcamentoTabela;
    }

    // Fluent setter. There is no matching setter for the numeric P_MPD_ORC_TAB value.
    public PortalSkwEntity setParceiroMeusPedidosOrcamentoTabela(TabelaSkwID parceiroMeusPedidosOrcamentoTabela) {
        this.parceiroMeusPedidosOrcamentoTabela = parceiroMeusPedidosOrcamentoTabela;
        return this;
    }

    public BigDecimal getParceiroOrdemServicoTabelaID() {
        return parceiroOrdemServicoTabelaID;
    }

    // Returns this and changes only the numeric P_OS_TAB value.
    public PortalSkwEntity setParceiroOrdemServicoTabelaID(BigDecimal parceiroOrdemServicoTabelaID) {
        this.parceiroOrdemServicoTabelaID = parceiroOrdemServicoTabelaID;
        return this;
    }

    public TabelaSkwID getParceiroOrdemServicoTabela() {
        return parceiroOrdemServicoTabela;
    }

    // Returns this and changes only the unmapped TabelaSkwID.
    public PortalSkwEntity setParceiroOrdemServicoTabela(TabelaSkwID parceiroOrdemServicoTabela) {
        this.parceiroOrdemServicoTabela = parceiroOrdemServicoTabela;
        return this;
    }

    public CheckboxSkwType getHabilitaSolicitacaoAcesso() {
        return habilitaSolicitacaoAcesso;
    }

    // This setter and the two after it return void, so they cannot be chained like the table
    // setters.
    public void setHabilitaSolicitacaoAcesso(CheckboxSkwType habilitaSolicitacaoAcesso) {
        this.habilitaSolicitacaoAcesso = habilitaSolicitacaoAcesso;
    }

    public CheckboxSkwType getAprovacaoAutomaticaSolicitacaoAcesso() {
        return aprovacaoAutomaticaSolicitacaoAcesso;
    }

    public void setAprovacaoAutomaticaSolicitacaoAcesso(CheckboxSkwType aprovacaoAutomaticaSolicitacaoAcesso) {
        this.aprovacaoAutomaticaSolicitacaoAcesso = aprovacaoAutomaticaSolicitacaoAcesso;
    }

    public BigDecimal getCodGusSolicitacaoAcesso() {
        return codGusSolicitacaoAcesso;
    }

    public void setCodGusSolicitacaoAcesso(BigDecimal codGusSolicitacaoAcesso) {
        this.codGusSolicitacaoAcesso = codGusSolicitacaoAcesso;
    }

    public BigDecimal getParceiroMeusDadosTabelaID() {
        return parceiroMeusDadosTabelaID;
    }

    public TabelaSkwID getParceiroMeusDadosTabela() {
        return parceiroMeusDadosTabela;
    }

    public CheckboxSkwType getParceiroMeusPedidosHabilitaAnexo() {
        return parceiroMeusPedidosHabilitaAnexo;
    }

    public void setParceiroMeusPedidosHabilitaAnexo(CheckboxSkwType parceiroMeusPedidosHabilitaAnexo) {
        this.parceiroMeusPedidosHabilitaAnexo = parceiroMeusPedidosHabilitaAnexo;
    }

    public BigDecimal getVendedorPedidosTabelaID() {
        return vendedorPedidosTabelaID;
    }

    // Returns this for chaining. It leaves the numeric V_PED_TAB value unchanged.
    public PortalSkwEntity setVendedorPedidosTabela(TabelaSkwID vendedorPedidosTabela) {
        this.vendedorPedidosTabela = vendedorPedidosTabela;
        return this;
    }

    public BigDecimal getVendedorPedidosOrcamentoTabelaID() {
        return vendedorPedidosOrcamentoTabelaID;
    }

    // Fluent setter for the only field in this class with no getter.
    public PortalSkwEntity setVendedorPedidosOrcamentoTabela(TabelaSkwID vendedorPedidosOrcamentoTabela) {
        this.vendedorPedidosOrcamentoTabela = vendedorPedidosOrcamentoTabela;
        return this;
    }

    public TabelaSkwID getVendedorPedidosTabela() {
        return vendedorPedidosTabela;
    }

    public BigDecimal getVendedorCarteiraClienteTabelaID() {
        return vendedorCarteiraClienteTabelaID;
    }

    // Fluent setter for the unmapped counterpart of V_CAC_TAB.
    public PortalSkwEntity setVendedorCarteiraClienteTabela(TabelaSkwID vendedorCarteiraClienteTabela) {
        this.vendedorCarteiraClienteTabela = vendedorCarteiraClienteTabela;
        return this;
    }

    public TabelaSkwID getVendedorCarteiraClienteTabela() {
        return vendedorCarteiraClienteTabela;
    }

    public String getSegredo() {
        return segredo;
    }

    // Raw BigDecimal. Only toAggregate truncates it with intValue().
    public BigDecimal getTempoExpiracao() {
        return tempoExpiracao;
    }

    public PortalTempoInvalidacaoSkwType getTempoInvalidacao() {
        return tempoInvalidacao;
    }

    // Picks the text to send for one image slot. It returns the URL when the type is the URL
    // option and the URL is non-null; otherwise it returns Base64 of the bytes when they are
    // non-null; otherwise it returns "". Example: type "A" with a URL and a byte array gives
    // Base64, type "U" with a null URL and no bytes gives "".
    public String choiceOption(ImagemSkwType type, String url, byte[] archive) {
        // Starting from "" means that when neither branch applies, the caller gets an empty string
        // instead of null.
        String choice = "";
        // The catch covers the Base64 conversion as well as getType().
        try {
            // A null type is treated as not URL, so the file is tried instead.
            if (url != null && type != null && ImagemType.URL.compareTo(type.getType()) == 0) {
                // The URL is returned as stored, with no trimming and no check.
                choice = url;
            } else if (archive != null) {
                // Any conversion error is caught below.
                choice = ConvertUtils.convertArrByteToBase64(archive);
            }
        } catch (Exception e) {
            // Prints the stack trace to standard error and carries on. choice was not assigned
            // before the failure, so "" is returned.
            e.printStackTrace();
        }
        // Never returns null: the result is the URL, Base64 text, or "".
        return choice;
    }

    public BigDecimal getVendedorCartClienteFaturasTabelaID() {
        return vendedorCartClienteFaturasTabelaID;
    }

    public BigDecimal getVendedorCartClientePedidosTabelaID() {
        return vendedorCartClientePedidosTabelaID;
    }

    public BigDecimal getVendedorCartClienteProdutosTabelaID() {
        return vendedorCartClienteProdutosTabelaID;
    }

    public String getLicenca() {
        return licenca;
    }

    public TabelaSkwID getVendedorCartClienteFaturasTabela() {
        return vendedorCartClienteFaturasTabela;
    }

    public TabelaSkwID getVendedorCartClientePedidosTabela() {
        return vendedorCartClientePedidosTabela;
    }

    public TabelaSkwID getVendedorCartClienteProdutosTabela() {
        return vendedorCartClienteProdutosTabela;
    }

    // Returns void, unlike the fluent setters of the partner table fields.
    public void setVendedorCartClienteFaturasTabela(TabelaSkwID vendedorCartClienteFaturasTabela) {
        this.vendedorCartClienteFaturasTabela = vendedorCartClienteFaturasTabela;
    }

    // A void setter that only assigns the unmapped TabelaSkwID.
    public void setVendedorCartClientePedidosTabela(TabelaSkwID vendedorCartClientePedidosTabela) {
        this.vendedorCartClientePedidosTabela = vendedorCartClientePedidosTabela;
    }

    // A void setter. The numeric V_CAC_PROD_TAB value is left unchanged.
    public void setVendedorCartClienteProdutosTabela(TabelaSkwID vendedorCartClienteProdutosTabela) {
        this.vendedorCartClienteProdutosTabela = vendedorCartClienteProdutosTabela;
    }

    public BigDecimal getCarteiraClientesUmCardID() {
        return carteiraClientesUmCardID;
    }

    public BigDecimal getCarteiraClientesDoisCardID() {
        return carteiraClientesDoisCardID;
    }

    public BigDecimal getCarteiraClientesTresCardID() {
        return carteiraClientesTresCardID;
    }

    public BigDecimal getCarteiraClientesQuatroCardID() {
        return carteiraClientesQuatroCardID;
    }

    public BigDecimal getParceiroMeusPedidosTabelaDetalheID() {
        return parceiroMeusPedidosTabelaDetalheID;
    }

    public BigDecimal getParceiroMeusPedidosOrcamentoTabelaID() {
        return parceiroMeusPedidosOrcamentoTabelaID;
    }

    public BigDecimal getVendedorPedidosTabelaDetalheID() {
        return vendedorPedidosTabelaDetalheID;
    }

    public BigDecimal getVendedorCarteiraClienteTabelaDetalheID() {
        return vendedorCarteiraClienteTabelaDetalheID;
    }

    public BigDecimal getParceiroMeusPedidosItensTabelaID() {
        return parceiroMeusPedidosItensTabelaID;
    }

    public BigDecimal getParceiroMeusPedidosFaturaTabelaID() {
        return parceiroMeusPedidosFaturaTabelaID;
    }

    public BigDecimal getVendedorPedidosItensTabelaID() {
        return vendedorPedidosItensTabelaID;
    }

    public BigDecimal getVendedorPedidosFaturaTabelaID() {
        return vendedorPedidosFaturaTabelaID;
    }

    public BigDecimal getVendedorMeusDadosTabelaID() {
        return vendedorMeusDadosTabelaID;
    }

    public TabelaSkwID getVendedorMeusDadosTabela() {
        return vendedorMeusDadosTabela;
    }

    public CheckboxSkwType getEnableWhatsapp() {
        return enableWhatsapp;
    }

    public BigDecimal getAuthCodModulo() {
        return authCodModulo;
    }

    public String getAuthClasse() {
        return authClasse;
    }

    public String getMsgWhatsapp() {
        return msgWhatsapp;
    }

    public String getFoneWhatsapp() {
        return foneWhatsapp;
    }

    public PerfilSkwType getPerfilSolicitacaoAcesso() {
        return perfilSolicitacaoAcesso;
    }

    public OrdenacaoSkwType getOrdenacaoCategoria() {
        return ordenacaoCategoria;
    }

    public CheckboxSkwType getHabilitaSolicitacaoAcessoNovoCliente() {
        return habilitaSolicitacaoAcessoNovoCliente;
    }

    public CheckboxSkwType getAprovacaoAutomaticaSolicitacaoAcessoNovoCliente() {
        return aprovacaoAutomaticaSolicitacaoAcessoNovoCliente;
    }

    public BigDecimal getCodGusSolicitacaoAcessoNovoCliente() {
        return codGusSolicitacaoAcessoNovoCliente;
    }

    public BigDecimal getCodFormSolicitacaoAcessoNovoCliente() {
        return codFormSolicitacaoAcessoNovoCliente;
    }

    public String getCnpj() {
        return cnpj;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public CheckboxSkwType getVendedorPedidosHabilitaAnexo() {
        return vendedorPedidosHabilitaAnexo;
    }

    public void setVendedorPedidosHabilitaAnexo(CheckboxSkwType vendedorPedidosHabilitaAnexo) {
        this.vendedorPedidosHabilitaAnexo = vendedorPedidosHabilitaAnexo;
    }

    public TipoPessoaSkwType getTipoPessoaSolicitacaoAcesso() {
        return tipoPessoaSolicitacaoAcesso;
    }

    public BigDecimal getCodUsuarioIntegracao() {
        return codUsuarioIntegracao;
    }

    // Raw value, which may be null. Only toAggregate applies the SIM fallback.
    public CheckboxSkwType getExbirRecuperacaoSenha() {
        return exbirRecuperacaoSenha;
    }

    public String getMsgPendenteSolicitacaoAcesso() {
        return msgPendenteSolicitacaoAcesso;
    }

    // May return null. toAggregate treats null as false.
    public CheckboxSkwType getParceiroMeusPedidosHabilitaConfirmPedido() {
        return parceiroMeusPedidosHabilitaConfirmPedido;
    }

    // May return null. toAggregate turns null into false before passing it on.
    public CheckboxSkwType getVendedorPedidosHabilitaConfirmPedido() {
        return vendedorPedidosHabilitaConfirmPedido;
    }

}
