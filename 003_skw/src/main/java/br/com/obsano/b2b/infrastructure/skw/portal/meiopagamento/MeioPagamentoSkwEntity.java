/*
 * Persistence entity for a payment method row in table ZDBMPG. Its key comes from
 * MeioPagamentoSkwID, and CODMPG is filled by an automatic sequence. The annotations on each field
 * declare the column, data type, display order and, for option fields, the accepted codes. The
 * UITabName property groups the Cielo fields under a tab named Cielo. toAggregate builds the
 * domain MeioPagamento from only the key, name and type, so the Cielo settings are reached only
 * through this entity's getters and setters.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.meiopagamento;

import br.com.obsano.b2b.domain.portal.meiopagamento.MeioPagamento;
import br.com.obsano.b2b.domain.portal.meiopagamento.types.MeioPagamentoType;
import br.com.obsano.b2b.infrastructure.skw.portal.meiopagamento.types.MeioPagamentoCieloAmbienteSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.meiopagamento.types.MeioPagamentoCieloSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.meiopagamento.types.MeioPagamentoSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.PresentationType;
import io.codetec.persistence.type.SequenceType;

@Instance(name = "ZdnMeioPagamento", description = "Meios de pagamento")
@Table(name = "ZDBMPG", description = "Meios de pagamento", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODMPG")
public class MeioPagamentoSkwEntity extends SkwEntity<MeioPagamentoSkwID, MeioPagamento> {

    /**
     * Marked required through the requerido property and flagged with isPresentation.
     */
    @Field(name = "NOME", description = "Nome", isPresentation = true, dataType = DataType.TEXTO, order = 1, properties = {
            @FieldProperty(name = "requerido", value = "S")
    })
    private String nome;

    /**
     * Only the CIELO code is offered as an option for this required column.
     */
    @Field(name = "TIPO", description = "Tipo", presentationType = PresentationType.OPTIONS, dataType = DataType.TEXTO, order = 2, properties = {
            @FieldProperty(name = "requerido", value = "S")
    }, options = {
            @FieldOption(value = "CIELO", description = "Cielo", order = 1)
    })
    private MeioPagamentoSkwType tipo;

    /**
     * Accepts CC for credit card or PX for Pix. Its setter is named setMeioPagamentoCieloType
     * rather than after the field.
     */
    @Field(name = "CIELO_TIPO", description = "Tipo de pagamento", presentationType = PresentationType.OPTIONS, dataType = DataType.TEXTO, order = 3, properties = {
            @FieldProperty(name = "UITabName", value = "Cielo")
    }, options = {
            @FieldOption(value = "CC", description = "Cartão de crédito", order = 1),
            @FieldOption(value = "PX", description = "Pix", order = 2)
    })
    private MeioPagamentoCieloSkwType cieloType;

    /**
     * S selects sandbox and P production. No setter in this class assigns this field.
     */
    @Field(name = "CIELO_AMBIENTE", description = "Ambiente", presentationType = PresentationType.OPTIONS, dataType = DataType.TEXTO, order = 4, properties = {
            @FieldProperty(name = "UITabName", value = "Cielo")
    }, options = {
            @FieldOption(value = "S", description = "Sandbox", order = 1),
            @FieldOption(value = "P", description = "Produção", order = 2)
    })
    private MeioPagamentoCieloAmbienteSkwType cieloAmbienteType;

    /**
     * Shown on the Cielo tab and set through a setter that returns this for chaining.
     */
    @Field(name = "CIELO_MERCHANTID", description = "MerchantId", presentationType = PresentationType.TEXT, dataType = DataType.TEXTO, order = 3, properties = {
            @FieldProperty(name = "UITabName", value = "Cielo")
    })
    private String cieloMerchantId;

    /**
     * Kept on the Cielo tab beside the merchant id and, like it, set through a chaining setter.
     */
    @Field(name = "CIELO_MERCHANTKEY", description = "MerchantKey", presentationType = PresentationType.TEXT, dataType = DataType.TEXTO, order = 3, properties = {
            @FieldProperty(name = "UITabName", value = "Cielo")
    })
    private String cieloMerchantKey;

    /**
     * Leaves every field null; an entity built this way gets its values from outside this class.
     */
    public MeioPagamentoSkwEntity() { }

    private MeioPagamentoSkwEntity(MeioPagamentoSkwID id, String nome, MeioPagamentoSkwType tipo) {
        super(id);
        this.nome = nome;
        this.tipo = tipo;
    }

    /**
     * Fills only the key, name and type, so the Cielo fields stay null until set. For example:
     * with(id, nome, tipo).setCieloMerchantId(m).setCieloMerchantKey(k).
     */
    public static MeioPagamentoSkwEntity with(MeioPagamentoSkwID id, String nome, MeioPagamentoSkwType tipo) {
        return new MeioPagamentoSkwEntity(id, nome, tipo);
    }

    @Override
    public MeioPagamento toAggregate() {
        // Needs a non-null id and tipo, because getId() and getTipo() are dereferenced directly
        // and a null would raise NullPointerException.
        return MeioPagamento.with(
            getId().toIdentifier(),
            getNome(),
            getTipo().getType()
        );
    }
    
    public String getNome() {
        return nome;
    }

    public MeioPagamentoSkwType getTipo() {
        return tipo;
    }

    public MeioPagamentoCieloSkwType getCieloTipo() {
        return cieloType;
    }

    /**
     * Returns this so the call can be chained after with or after other setters.
     */
    public MeioPagamentoSkwEntity setMeioPagamentoCieloType(MeioPagamentoCieloSkwType cieloType) {
        this.cieloType = cieloType;
        return this;
    }

    public MeioPagamentoCieloAmbienteSkwType getCieloAmbiente() {
        return cieloAmbienteType;
    }

    public String getCieloMerchantId() {
        return cieloMerchantId;
    }

    public MeioPagamentoSkwEntity setCieloMerchantId(String cieloMerchantId) {
        this.cieloMerchantId = cieloMerchantId;
        return this;
    }

    public String getCieloMerchantKey() {
        return cieloMerchantKey;
    }

    public MeioPagamentoSkwEntity setCieloMerchantKey(String cieloMerchantKey) {
        this.cieloMerchantKey = cieloMerchantKey;
        return this;
    }

}
