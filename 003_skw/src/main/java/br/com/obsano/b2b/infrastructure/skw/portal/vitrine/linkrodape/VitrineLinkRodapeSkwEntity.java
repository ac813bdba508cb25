/*
 * Maps table ZDBVLR, a footer link belonging to a portal showcase, to a persistence entity. It has
 * an order, an active flag, a title and a URL. New rows get their CODVLR value automatically from
 * the sequence. `toAggregate` turns a loaded row into the domain `VitrineLinkRodape`, rebuilding
 * its nested identifier from the three key columns.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine.linkrodape;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineID;
import br.com.obsano.b2b.domain.portal.vitrine.linkrodape.VitrineLinkRodape;
import br.com.obsano.b2b.domain.portal.vitrine.linkrodape.VitrineLinkRodapeID;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

@Instance(
        name = "ZdnVitrineLinkRodape",
        description = "Vitrine link rodape"
)
@Table(
        name = "ZDBVLR",
        description = "Vitrine link rodape",
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = "CODVLR"
)
public class VitrineLinkRodapeSkwEntity  extends SkwEntity<VitrineLinkRodapeSkwID , VitrineLinkRodape> {

    /**
     * A required integer position, passed unchanged to the aggregate.
     */
    @Field(
            name = "ORDEM",
            description = "Ordem",
            dataType = DataType.INTEIRO,
            order = 4,
            properties = { @FieldProperty(name = "requerido", value = "S") }
    )
    private BigDecimal ordem;

    /**
     * Stored as "S" or "N" text, and converted to a boolean in `toAggregate`.
     */
    @Field(
            name = "ATIVO",
            description = "Ativo",
            dataType = DataType.TEXTO,
            order = 5,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2)
            }
    )
    private CheckboxSkwType ativo;

    /**
     * A required title that is also marked as the field presented for the record.
     */
    @Field(
            isPresentation = true,
            name = "TITULO",
            description = "Título",
            dataType = DataType.TEXTO,
            order = 6,
            properties = {@FieldProperty(name = "requerido", value = "S")}
    )
    private String titulo;

    @Field(
            name = "LINK",
            description = "Link",
            dataType = DataType.TEXTO,
            order = 7,
            properties = {@FieldProperty(name = "requerido", value = "S")}
    )
    private String link;

    public VitrineLinkRodapeSkwEntity() {
        // Entidade deve ter um construtor default
    }

    private VitrineLinkRodapeSkwEntity(VitrineLinkRodapeSkwID id) {
        super(id);
    }

    /**
     * Builds the domain ID from the inside out, portal, then showcase, then link, using each key
     * part as text. Keys 1, 2 and 3 give portal "1", showcase "1/2" context and link "3".
     * `String.valueOf` turns a null key part into the text "null" instead of throwing. A missing
     * `ativo` counts as inactive.
     */
    @Override
    public VitrineLinkRodape toAggregate() {
        PortalID portalID = PortalID.from(String.valueOf(this.getId().getCodPortal()));
        VitrineID vitrineID = VitrineID.from(portalID, String.valueOf(this.getId().getCodVitrine()));
        VitrineLinkRodapeID vitrineLinkRodapeID = VitrineLinkRodapeID.from(vitrineID, String.valueOf(this.getId().getCodVlr()));
        return VitrineLinkRodape.with(vitrineLinkRodapeID, this.getOrdem(), this.getAtivo() != null && this.getAtivo().asBoolean(), this.getTitulo(), this.getLink());
    }

    public BigDecimal getOrdem() {
        return ordem;
    }

    public String getTitulo() {
        return titulo;
    }

    public CheckboxSkwType getAtivo() {
        return ativo;
    }

    public String getLink() {
        return link;
    }
}
