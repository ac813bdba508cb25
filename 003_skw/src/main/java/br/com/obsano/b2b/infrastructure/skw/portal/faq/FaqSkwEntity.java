/*
 * Persistent FAQ record mapped to table ZDBFAQ, holding order, question, HTML answer, category and
 * active flag, with its composite key held in FaqSkwID. toAggregate turns a loaded row into the
 * domain Faq, rebuilding the FaqID from the key's portal code, profile type and FAQ code as
 * strings.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.faq;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.faq.Faq;
import br.com.obsano.b2b.domain.portal.faq.FaqID;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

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
 * The table declares CODFAQ as its automatic sequence field, which is also the FAQ code part of
 * the key.
 */
@Instance(name = "ZdnFaq", description = "Faq")
@Table(name = "ZDBFAQ", description = "Faq", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODFAQ")
public class FaqSkwEntity extends SkwEntity<FaqSkwID, Faq> {

  @Field(name = "ORDEM", description = "Ordem", dataType = DataType.INTEIRO, order = 1, properties = {
      @FieldProperty(name = "requerido", value = "S") })
  private BigDecimal ordem;

  @Field(name = "PERGUNTA", description = "Pergunta", dataType = DataType.TEXTO, order = 2, properties = {
      @FieldProperty(name = "requerido", value = "S") })
  private String pergunta;

  @Field(name = "RESPOSTA", description = "Resposta", dataType = DataType.TEXTO_LONGO, presentationType = PresentationType.HTML, order = 3, properties = {
      @FieldProperty(name = "requerido", value = "S") })
  private String resposta;

  @Field(name = "CATEGORIA", description = "Categoria", dataType = DataType.TEXTO, order = 4)
  private String categoria;

  /**
   * Only S and N are offered as options, and the stored letter is held as a CheckboxSkwType.
   */
  @Field(name = "ATIVO", description = "Ativo", dataType = DataType.TEXTO, order = 5, options = {
      @FieldOption(value = "S", description = "Sim", order = 1),
      @FieldOption(value = "N", description = "Não", order = 2) })
  private CheckboxSkwType ativo;

  public FaqSkwEntity() {
  }

  private FaqSkwEntity(FaqSkwID id) {
    super(id);
  }

  @Override
  public Faq toAggregate() {
    // The portal code goes through its string form, e.g. a CODCGP of 12 becomes
    // PortalID.from("12").
    final PortalID portalID = PortalID.from(String.valueOf(this.getId().getCodPortal()));
    final FaqID faqID = FaqID.from(portalID, this.getId().getPerfil().getType(),
        String.valueOf(this.getId().getCodFaq()));

    // A null ATIVO counts as inactive, so the flag is true only when a stored value exists and its
    // asBoolean reports true.
    return Faq.with(faqID, this.getOrdem(), this.getPergunta(), this.getResposta(), this.getCategoria(),
        this.getAtivo() != null && this.getAtivo().asBoolean());
  }

  public BigDecimal getOrdem() {
    return ordem;
  }

  public String getPergunta() {
    return pergunta;
  }

  public String getResposta() {
    return resposta;
  }

  public String getCategoria() {
    return categoria;
  }

  public CheckboxSkwType getAtivo() {
    return ativo;
  }

}
