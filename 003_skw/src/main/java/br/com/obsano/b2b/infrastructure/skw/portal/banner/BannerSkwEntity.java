/*
 * Maps a row of table ZDBBAN to the Banner domain aggregate, with annotations giving each column's
 * data type, display order, required flag and allowed option codes. The composite key lives in
 * BannerSkwID. toAggregate rebuilds the domain BannerID from that key and converts each column
 * value, calling choiceOption to choose between the URL text and Base64-encoded stored bytes as
 * the image content. Option-coded columns are held as wrapper types whose getType or asBoolean
 * yields the domain value.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.banner;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.banner.Banner;
import br.com.obsano.b2b.domain.portal.banner.BannerID;
import br.com.obsano.b2b.domain.portal.banner.types.BannerType;
import br.com.obsano.b2b.domain.types.ImagemType;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.portal.banner.types.BannerSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.ImagemSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;
import br.com.obsano.b2b.infrastructure.skw.utils.ConvertUtils;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.PresentationType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

/**
 * The table annotation names CODBAN, the second key part, as the sequence field with automatic
 * sequencing.
 */
@Instance(name = "ZdnBanner", description = "Banners")
@Table(name = "ZDBBAN", description = "Banners", sequenceType = SequenceType.AUTOMATIC, sequenceField = BannerSkwConstants.CODBAN)
public class BannerSkwEntity extends SkwEntity<BannerSkwID, Banner> {

    /**
     * Required integer column, passed through unchanged as the banner's order.
     */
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
            order = 1,
            properties = {
                    @FieldProperty(name = "requerido", value = "S")
            }
    )
    private String titulo;

    /**
     * Not marked required, so it may be null; toAggregate then passes a null profile instead of
     * calling getType.
     */
    @Field(
            name = "PERFIL",
            description = "Perfil",
            dataType = DataType.TEXTO,
            order = 2,
            options = {
                    @FieldOption(value = "P", description = "Parceiro", order = 1),
                    @FieldOption(value = "V", description = "Vendedor", order = 2)
            }
    )
    private PerfilSkwType perfil;

    /**
     * Required; toAggregate calls getType on it with no null check, so every row must carry a
     * value.
     */
    @Field(
            name = "TIPO",
            description = "Tipo do banner",
            dataType = DataType.TEXTO,
            order = 3,
            options = {
                    @FieldOption(value = "NP", description = "Novo Pedido", order = 1),
                    @FieldOption(value = "VT", description = "Vitrine", order = 2)
            },
            properties = {
                    @FieldProperty(name = "requerido", value = "S")
            }
    )
    private BannerSkwType tipo;

    /**
     * Required; besides being copied to the aggregate, it decides in choiceOption whether
     * URLIMAGEM or IMAGEM supplies the image content.
     */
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

    /**
     * Used only when the image type is URL; otherwise it is ignored even if filled.
     */
    @Field(
            name = "URLIMAGEM",
            description = "URL da imagem",
            dataType = DataType.TEXTO,
            order = 5
    )
    private String urlImagem;

    /**
     * Raw image bytes, turned into Base64 text by choiceOption when the URL branch is not taken.
     */
    @Field(
            name = "IMAGEM",
            description = "Imagem",
            dataType = DataType.BINARIO,
            order = 6,
            presentationType = PresentationType.IMAGE
    )
    private byte[] imagem;

    @Field(
            name = "LINK",
            description = "Link de redirecionamento",
            dataType = DataType.TEXTO,
            order = 7
    )
    private String link;

    /**
     * Read through asBoolean; a null value counts as inactive in toAggregate.
     */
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


    @Override
    public Banner toAggregate() {
        // Domain IDs take string keys, so each numeric key part goes through String.valueOf, e.g.
        // codPortal 7 gives "7".
        final PortalID portalID = PortalID.from(String.valueOf(this.getId().getCodPortal()));
        final BannerID bannerID = BannerID.from(portalID, String.valueOf(getId().getCodBanner()));

        // Argument order follows Banner.with: id, order, title, profile, type, image type, image
        // content, link, active flag.
        return Banner.with(bannerID, this.getOrdem(), this.getTitulo(),
                this.getPerfil() != null ? this.getPerfil().getType() : null,
                this.getTipo().getType(), this.getTipoImagem().getType(),
                choiceOption(this.getTipoImagem(), this.getUrlImagem(), this.getImagem()),
                this.getLink(), this.getAtivo() != null && this.getAtivo().asBoolean()
        );
    }

    /**
     * Picks the image content: the URL text when the type is URL and a URL is present, else the
     * Base64 encoding of the bytes, else an empty string. For example, type URL with a null URL
     * but stored bytes yields their Base64 text. Any exception inside, such as from the encoding,
     * is printed and leaves the result empty.
     */
    public String choiceOption(ImagemSkwType type, String url, byte[] archive){
      String choice = "";

        try {
            // A compareTo result of zero is the match test for the image type; the url null check
            // runs first, so a URL type with no text falls through to the bytes.
            if (url != null && ImagemType.URL.compareTo(type.getType()) == 0) {
                choice = url;
            } else if (archive != null) {
                choice = ConvertUtils.convertArrByteToBase64(archive);
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }

        return choice;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }

    public String getTitulo() {
        return titulo;
    }

    public PerfilSkwType getPerfil() {
        return perfil;
    }

    public BannerSkwType getTipo() {
        return tipo;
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

    public String getLink() {
        return link;
    }

    public CheckboxSkwType getAtivo() {
        return ativo;
    }
}
