/*
 * Maps a "how to use the portal" entry of a storefront to table ZDBCUP and converts it into the
 * domain object. The three key columns live in VitrineComoUtilizarPortalSkwID, and the fields here
 * are the remaining columns, numbered 4 to 7 after the key's 1 to 3. toAggregate rebuilds the
 * nested domain ids from the key's numbers and turns the stored image into a Base64 string and a
 * file extension.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine.comoutilizarportal;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineID;
import br.com.obsano.b2b.domain.portal.vitrine.comoutilizarportal.VitrineComoUtilizarPortal;
import br.com.obsano.b2b.domain.portal.vitrine.comoutilizarportal.VitrineComoUtilizarPortalID;
import br.com.obsano.b2b.infrastructure.skw.helper.ImagemHelper;
import br.com.obsano.b2b.infrastructure.skw.utils.ConvertUtils;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.PresentationType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

/**
 * The table's sequence is automatic on CODCUP, so the entry code inside the key is generated
 * rather than set by the caller.
 */
@Instance(name = "ZdnVitrineComoUtilizarPortal", description = "Como utilizar portal")
@Table(name = "ZDBCUP", description = "Como utilizar portal", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODCUP")
public class VitrineComoUtilizarPortalSkwEntity
        extends SkwEntity<VitrineComoUtilizarPortalSkwID, VitrineComoUtilizarPortal> {

    /**
     * The required property marks the order as mandatory; it is kept as BigDecimal even though the
     * column is an integer type.
     */
    @Field(name = "ORDEM", description = "Ordem", dataType = DataType.INTEIRO, order = 4, properties = {
            @FieldProperty(name = "requerido", value = "S")
    })
    private BigDecimal ordem;

    @Field(name = "TITULO", description = "T\u00edtulo", dataType = DataType.TEXTO, order = 5, isPresentation = true,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
            })
    private String titulo;

    @Field(name = "DESCRICAO", description = "Descri\u00e7\u00e3o", dataType = DataType.TEXTO, order = 6)
    private String descricao;

    /**
     * Raw image bytes; toAggregate passes them to the domain object only as Base64 text plus an
     * extension.
     */
    @Field(name = "IMAGEM", description = "Imagem", dataType = DataType.BINARIO, order = 7, presentationType = PresentationType.IMAGE)
    private byte[] imagem;

    public VitrineComoUtilizarPortalSkwEntity() {
        super();
    }

    private VitrineComoUtilizarPortalSkwEntity(final VitrineComoUtilizarPortalSkwID id) {
        super(id);
    }

    /**
     * Builds the ids from the outside in: portal, then storefront within the portal, then entry
     * within the storefront. String.valueOf turns a null key part into the text "null" instead of
     * throwing.
     */
    @Override
    public VitrineComoUtilizarPortal toAggregate() {
        final PortalID portalID = PortalID.from(String.valueOf(this.getId().getCodPortal()));
        final VitrineID vitrineID = VitrineID.from(portalID, String.valueOf(this.getId().getCodVitrine()));
        final VitrineComoUtilizarPortalID comoUtilizarPortalID = VitrineComoUtilizarPortalID.from(vitrineID, String.valueOf(this.getId().getCodCup()));

        return VitrineComoUtilizarPortal.with(comoUtilizarPortalID, getOrdem(), getTitulo(), getDescricao(),
                this.getBase64(getImagem()), this.getExtensao(getImagem()));
    }

    /**
     * A failed conversion prints the stack trace and returns an empty string, so the aggregate is
     * still built, just without an image.
     */
    public String getBase64(byte[] archive) {
        String img = "";

        try {
            img = ConvertUtils.convertArrByteToBase64(archive);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return img;
    }

    /**
     * The extension is worked out from the bytes themselves by ImagemHelper.
     */
    public String getExtensao(byte[] archive) {
        return ImagemHelper.getExtensao(archive);
    }

    public BigDecimal getOrdem() {
        return ordem;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public byte[] getImagem() {
        return imagem;
    }

}
