/*
 * Maps one row of table ZDBCAI, a single image of a carousel, keyed by portal, carousel and image
 * codes. The image code comes from an automatic sequence. toAggregate rebuilds the domain
 * identifiers from the key and produces a CarrosselImagem. Depending on the image type, its source
 * is either the stored URL or the binary file encoded as Base64. The gateway calls toAggregate for
 * every row it loads.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.carrossel.imagem;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.carrossel.CarrosselID;
import br.com.obsano.b2b.domain.portal.carrossel.imagem.CarrosselImagem;
import br.com.obsano.b2b.domain.portal.carrossel.imagem.CarrosselImagemID;
import br.com.obsano.b2b.domain.types.ImagemType;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.ImagemSkwType;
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

@Instance(name = "ZdnCarrosselImagem", description = "Imagens do carrossel")
@Table(name = "ZDBCAI", description = "Imagens do carrossel",
        sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODCAI")
public class CarrosselImagemSkwEntity extends SkwEntity<CarrosselImagemSkwID, CarrosselImagem> {

    /**
     * Required position of the image within its carousel, passed to the aggregate unchanged.
     */
    @Field(name = "ORDEM", description = "Ordem", dataType = DataType.INTEIRO, order = 4, properties = {
            @FieldProperty(name = "requerido", value = "S"),
    })
    private BigDecimal ordem;

    /**
     * Required. U marks the URL column as the image source and A marks the binary column.
     */
    @Field(name = "TIPOIMAGEM", description = "Tipo da imagem", dataType = DataType.TEXTO, order = 5,
            options = {
                    @FieldOption(value = "U", description = "URL", order = 1),
                    @FieldOption(value = "A", description = "Arquivo", order = 2)
            },
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
            })
    private ImagemSkwType tipoImagem;

    @Field(name = "URLIMAGEM", description = "URL da imagem", dataType = DataType.TEXTO, order = 6)
    private String urlImagem;

    @Field(name = "IMAGEM", description = "Imagem", dataType = DataType.BINARIO, order = 7, presentationType =  PresentationType.IMAGE)
    private byte[] imagem;

    @Field(name = "DESCRICAO", description = "Descrição da imagem", dataType = DataType.TEXTO, order = 8)
    private String descricao;

    @Field(name = "LINK", description = "Link de redirecionamento", dataType = DataType.TEXTO, order = 9)
    private String linkRedirecionamento;

    /**
     * The gateway's filter returns only rows marked S. A null value becomes inactive in
     * toAggregate.
     */
    @Field(name = "ATIVO", description = "Ativo", dataType = DataType.TEXTO, order = 10, options = {
            @FieldOption(value = "S", description = "Sim", order = 1),
            @FieldOption(value = "N", description = "Não", order = 2),
    })
    private CheckboxSkwType ativo;

    @Override
    public CarrosselImagem toAggregate() {
        // String.valueOf turns each numeric key part into text, so 12 becomes "12", to build the
        // nested portal, carousel and image identifiers.
        PortalID portalID = PortalID.from(String.valueOf(getId().getCodPortal()));
        CarrosselID carrosselID = CarrosselID.from(portalID, String.valueOf(getId().getCodCarrossel()));
        CarrosselImagemID carrosselImagemID = CarrosselImagemID.from(carrosselID,
                String.valueOf(getId().getCodCarrosselImagem()));

        return CarrosselImagem.with(
                carrosselImagemID,
                getOrdem(),
                getTipoImagem().getType(),
                choiceOption(getTipoImagem(), getUrlImagem(), getImagem()),
                getDescricao(),
                getLinkRedirecionamento(),
                (getAtivo() != null && getAtivo().asBoolean()));
    }

    /**
     * Returns the URL when one is stored and the type is URL. Otherwise it returns the file as
     * Base64 when a file is present, and the empty string when neither applies.
     */
    public String choiceOption(ImagemSkwType type, String url, byte[] archive){
        String choice = "";
        try {
            // Example: type A with both a URL and a file yields the file as Base64. Type URL with
            // no URL also falls through to the file.
            if ( url != null && ImagemType.URL.compareTo(type.getType()) == 0){
                choice = url;
            } else if (archive != null) {
                choice = ConvertUtils.convertArrByteToBase64(archive);
            }
        } catch (Exception e){
            // Any failure here, including a null type, is printed to the console, and the method
            // still returns what choice held at that point, normally the empty string.
            e.printStackTrace();
        }
        return choice;
    }

    public BigDecimal getOrdem() {
        return ordem;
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

    public String getDescricao() {
        return descricao;
    }

    public String getLinkRedirecionamento() {
        return linkRedirecionamento;
    }

    public CheckboxSkwType getAtivo() {
        return ativo;
    }

}
