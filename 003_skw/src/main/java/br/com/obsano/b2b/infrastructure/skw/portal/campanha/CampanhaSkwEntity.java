/*
 * Maps a campaign row of table ZDBCAM to fields through annotations that declare column names,
 * data types, allowed option values and required flags. A relation links each campaign to the
 * user-group entity through the portal code, group code and profile. The key is a CampanhaSkwID
 * whose campaign code comes from an automatic sequence on CODCAM. toAggregate turns this stored
 * form into the domain Campanha, replacing option wrappers with domain enums, defaulting a missing
 * active flag to NAO and reducing the image to one string through choiceOption.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.campanha;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.campanha.Campanha;
import br.com.obsano.b2b.domain.portal.campanha.CampanhaID;
import br.com.obsano.b2b.domain.portal.campanha.types.CampanhaType;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.types.ImagemType;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.portal.campanha.types.CampanhaSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.ImagemSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;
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
import java.sql.Timestamp;

/**
 * The group relation matches on CODCGP, CODGUS and PERFIL together, and its form filter limits
 * choices to groups whose CODCGP equals the one on the form.
 */
@Instance(
        name = "ZdnCampanha",
        description = "Campanhas",
        relationships = {
                @Relation(
                        toEntity = GrupoUsuarioSkwEntity.class,
                        expression = "@ref-param[description=Grupo de Usuários]" +
                                " @form-filter[this.CODCGP = form.CODCGP]",
                        fields = {
                                @RelationField(
                                        localName = "CODCGP",
                                        targetName = "CODCGP"
                                ),
                                @RelationField(
                                        localName = "CODGUS",
                                        targetName = "CODGUS"
                                ),
                                @RelationField(
                                        localName = "PERFIL",
                                        targetName = "PERFIL"
                                )
                        },
                        remove = false
                )
        }
)
@Table(name = "ZDBCAM", description = "Campanhas", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODCAM")
public class CampanhaSkwEntity extends SkwEntity<CampanhaSkwID, Campanha> {

    @Field(
            name = "ORDEM",
            description = "Ordem",
            dataType = DataType.INTEIRO,
            order = 0,
            properties = {
                    @FieldProperty(name = "requerido", value = "S")
            }
    )
    private BigDecimal ordem;

    @Field(
            name = "TITULO",
            description = "Título",
            dataType = DataType.TEXTO,
            isPresentation = true,
            order = 1,
            properties = {
                    @FieldProperty(name = "requerido", value = "S")
            }
    )
    private String titulo;

    // Only P and V are declared as options, and the repository turns the stored letter into this
    // wrapper with CampanhaSkwType.of.
    @Field(
            name = "TIPO",
            description = "Tipo da Campanha",
            dataType = DataType.TEXTO,
            order = 2,
            options = {
                    @FieldOption(value = "P", description = "Período", order = 1),
                    @FieldOption(value = "V", description = "Vitalícia", order = 2)
            },
            properties = {
                    @FieldProperty(name = "requerido", value = "S")
            }
    )
    private CampanhaSkwType tipo;

    @Field(
            name = "DESCRCURTA",
            description = "Descrição curta",
            dataType = DataType.TEXTO,
            order = 3,
            properties = {
                    @FieldProperty(name = "requerido", value = "S")
            }
    )
    private String descricaoCurta;

    // The image type decides in choiceOption whether URLIMAGEM or the IMAGEM bytes become the
    // image string of the aggregate.
    @Field(
            name = "TIPOIMAGEM",
            description = "Tipo da imagem",
            dataType = DataType.TEXTO,
            order = 4,
            options = {
                    @FieldOption(value = "U", description = "URL", order = 1),
                    @FieldOption(value = "A", description = "Arquivo", order = 2)
            },
            properties = {
                    @FieldProperty(name = "requerido", value = "S")
            }
    )
    private ImagemSkwType tipoImagem;

    // Not required, so a campaign of type URL may still have no URL; choiceOption then falls back
    // to the bytes.
    @Field(
            name = "URLIMAGEM",
            description = "URL da imagem",
            dataType = DataType.TEXTO,
            order = 5
    )
    private String urlImagem;

    @Field(
            name = "IMAGEM",
            description = "Imagem",
            dataType = DataType.BINARIO,
            order = 6,
            presentationType = PresentationType.IMAGE
    )
    private byte[] imagem;

    @Field(
            name = "DESCRICAO",
            description = "Descrição",
            dataType = DataType.TEXTO_LONGO,
            presentationType = PresentationType.HTML,
            order = 7,
            properties = {
                    @FieldProperty(name = "requerido", value = "S")
            }
    )
    private String descricao;

    @Field(
            name = "DTINICIO",
            description = "Data Início",
            dataType = DataType.DATA_HORA,
            order = 8
    )
    private Timestamp dtInicio;

    @Field(
            name = "DTFIM",
            description = "Data Fim",
            dataType = DataType.DATA_HORA,
            order = 9
    )
    private Timestamp dtFim;

    // Not required; a null value becomes NAO both in the repository and in toAggregate.
    @Field(
            name = "ATIVO",
            description = "Ativo",
            dataType = DataType.TEXTO,
            order = 10,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2)
            }
    )
    private CheckboxSkwType ativo;

    // Optional and also part of the user-group relation key; a null value stays null in the
    // aggregate.
    @Field(
            name = "PERFIL",
            description = "Perfil",
            dataType = DataType.TEXTO,
            order = 11,
            options = {
                    @FieldOption(value = "P", description = "Parceiro", order = 1),
                    @FieldOption(value = "V", description = "Vendedor", order = 2)
            }
    )
    private PerfilSkwType perfil;

    @Field(
            name = "LINK",
            description = "Link de redirecionamento",
            dataType = DataType.TEXTO,
            order = 12
    )
    private String link;

    @Field(
            name = "CATEGORIA",
            description = "Categoria",
            dataType = DataType.TEXTO,
            order = 13
    )
    private String categoria;

    // Optional group code that, with CODCGP and PERFIL, forms the key of the user-group relation.
    @Field(
            name = "CODGUS",
            description = "Grupo de Usuários",
            dataType = DataType.INTEIRO,
            order = 14
    )
    private BigDecimal codGus;

    // Shown on the Produtos relacionados tab with REGRAPRODUTOS; the aggregate gets true only when
    // this value is non-null and its asBoolean is true.
    @Field(
            name = "HABPRODRELACIONADO",
            description = "Habilita produtos relacionados",
            dataType = DataType.TEXTO,
            order = 15,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2)
            },
            properties = {
                    @FieldProperty(name = "UITabName", value = "Produtos relacionados")
            }
    )
    private CheckboxSkwType habilitaProdRelacionado;

    // Long text that the repository reads from a CLOB and that reaches the aggregate unchanged.
    @Field(
            name = "REGRAPRODUTOS",
            description = "Regra",
            dataType = DataType.TEXTO_LONGO,
            order = 16,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Produtos relacionados")
            }
    )
    private String regraProd;

    public CampanhaSkwEntity() {
        super();
    }

    // The parameter order differs from the field declaration order, and the repository passes its
    // values by position, so a change here must be matched there.
    public CampanhaSkwEntity(CampanhaSkwID campanhaSkwID, String titulo, String descricaoCurta, CampanhaSkwType tipo, PerfilSkwType perfil, BigDecimal ordem, String descricao, ImagemSkwType tipoImagem, String urlImagem, byte[] imagem,
                             Timestamp dtInicio, Timestamp dtFim, CheckboxSkwType ativo, String link, String categoria, BigDecimal codGus, String regraProd, CheckboxSkwType habilitaProdRelacionado) {
        super(campanhaSkwID);
        this.titulo = titulo;
        this.descricaoCurta = descricaoCurta;
        this.tipo = tipo;
        this.perfil = perfil;
        this.ordem = ordem;
        this.descricao = descricao;
        this.tipoImagem = tipoImagem;
        this.urlImagem = urlImagem;
        this.imagem = imagem;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.ativo = ativo;
        this.link = link;
        this.categoria = categoria;
        this.codGus = codGus;
        this.regraProd = regraProd;
        this.habilitaProdRelacionado = habilitaProdRelacionado;
    }

    // Rebuilds the domain id from the composite key as decimal strings: portal 3 and campaign 15
    // become PortalID "3" and campaign id "15" under it. Null option wrappers become null, except
    // ativo, which defaults to NAO, and habilitaProdRelacionado, which becomes false. The image
    // type is passed before the description, the reverse of the constructor.
    @Override
    public Campanha toAggregate() {
        var portalID = PortalID.from(String.valueOf(getId().getCodPortal()));
        var campanhaID = CampanhaID.from(portalID, String.valueOf(getId().getCodCampanha()));
        return Campanha.with(
                campanhaID,
                getTitulo(),
                getDescricaoCurta(),
                getTipo() != null ? getTipo().getType() : null,
                getPerfil() != null ? getPerfil().getType() : null,
                getOrdem(),
                getTipoImagem() != null ? getTipoImagem().getType() : null,
                getDescricao(),
                choiceOption(getTipoImagem(), getUrlImagem(), getImagem()),
                getDtInicio(),
                getDtFim(),
                getAtivo() != null ? getAtivo().getType() : CheckboxType.NAO,
                getLink(),
                getCategoria(),
                getCodGus(),
                getRegraProd(),
                getHabilitaProdRelacionado() != null && getHabilitaProdRelacionado().asBoolean()
        );
    }

    // Returns the URL when it is non-null and the type is URL, otherwise the bytes encoded as
    // Base64, otherwise an empty string. For example, type A with both a URL and bytes gives the
    // Base64 text. An exception is printed and ends the method with an empty string, as happens
    // when the URL is set but the type is null.
    public String choiceOption(ImagemSkwType type, String url, byte[] archive) {
        String choice = "";
        try {
            if (url != null && ImagemType.URL.compareTo(type.getType()) == 0) {
                choice = url;
            } else if (archive != null) {
                choice = ConvertUtils.convertArrByteToBase64(archive);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return choice;
    }

    public String getTitulo() {
        return titulo;
    }


    public CampanhaSkwType getTipo() {
        return tipo;
    }

    public PerfilSkwType getPerfil() {
        return perfil;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }

    public String getDescricao() {
        return descricao;
    }


    public ImagemSkwType getTipoImagem() {
        return tipoImagem;
    }

    public String getUrlImagem() {
        return urlImagem;
    }

    public byte[] getImagem() {
        return imagem;
    }

    public Timestamp getDtInicio() {
        return dtInicio;
    }

    public Timestamp getDtFim() {
        return dtFim;
    }

    public CheckboxSkwType getAtivo() {
        return ativo;
    }

    public String getLink() {
        return link;
    }

    public String getCategoria() {
        return categoria;
    }

    public BigDecimal getCodGus() {
        return codGus;
    }

    public String getDescricaoCurta() {
        return descricaoCurta;
    }

    public String getRegraProd() {
        return regraProd;
    }

    public CheckboxSkwType getHabilitaProdRelacionado() {
        return habilitaProdRelacionado;
    }

}
