/*
 * Maps one scenario of a form conditional onto table ZDBCCF. A scenario names the field being
 * tested (CODCFR), a comparison state and a value to compare against. The key lives in
 * FormularioCondicionalCenarioSkwID. The field entity itself sits in the unmapped `se` property,
 * which the scenario repository fills after loading. toAggregate turns the row into the domain
 * FormularioCondicionalCenario.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.cenario;

import br.com.obsano.b2b.domain.portal.formulario.condicional.cenario.FormularioCondicionalCenario;
import br.com.obsano.b2b.domain.portal.formulario.condicional.cenario.types.FormularioCondicionalCenarioEstadoType;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.cenario.types.FormularioCondicionalCenarioEstadoSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

/**
 * The relation joins to the form-field entity through portal, form and CODCFR, the same three
 * values the repository's postLoad uses to fetch the field. With remove set to false, the relation
 * is not marked for removal.
 */
@Instance(
  name = "ZdnFormularioCondicCenario",
  description = "Cenários da condicional de formulário",
  relationships = {
    @Relation(
      toEntity = FormularioCampoSkwEntity.class,
      expression = "@ref-param[include-in-deep-copy=true] @form-filter[CODCGP = form.CODCGP AND  CODFRM = form.CODFRM]",
      remove = false,
      fields = {
        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
        @RelationField(localName = "CODFRM", targetName = "CODFRM"),
        @RelationField(localName = "CODCFR", targetName = "CODCFR")
      }
    )
  }
)
@Table(
  name = "ZDBCCF",
  description = "Cenários da condicional de formulário",
  sequenceType = SequenceType.AUTOMATIC,
  sequenceField = "CODCCF"
)
public class FormularioCondicionalCenarioSkwEntity
    extends SkwEntity<FormularioCondicionalCenarioSkwID, FormularioCondicionalCenario> {

  // Stored as an integer column. toAggregate calls toString on it, so 5 becomes "5", and a null
  // value there would throw NullPointerException.
  @Field(name = "CODCFR", description = "Se", dataType = DataType.INTEIRO)
  private BigDecimal seID;

  // Has no @Field, so it is never read from or written to the table. It stays null until setSe is
  // called.
  private FormularioCampoSkwEntity se;

  // Ten states, stored as the text codes "1" to "10". toAggregate reads the domain type through
  // getEstado().getType(), so it needs this field to be non-null.
  @Field(
    name = "ESTADO",
    description = "Estado",
    dataType = DataType.TEXTO,
    options = {
      @FieldOption(value = "1", description = "For igual a"),
      @FieldOption(value = "2", description = "Não for igual a"),
      @FieldOption(value = "3", description = "Contém"),
      @FieldOption(value = "4", description = "Não contém"),
      @FieldOption(value = "5", description = "Começar com"),
      @FieldOption(value = "6", description = "Não começar com"),
      @FieldOption(value = "7", description = "Terminar com"),
      @FieldOption(value = "8", description = "Não terminar com"),
      @FieldOption(value = "9", description = "Estiver vazio"),
      @FieldOption(value = "10", description = "Estiver preenchido"),
    }
  )
  private FormularioCondicionalCenarioEstadoSkwType estado;

  @Field(name = "VALOR", description = "Valor", dataType = DataType.TEXTO)
  private String valor;

  // Leaves every field null, including the key.
  public FormularioCondicionalCenarioSkwEntity() {
  }

  private FormularioCondicionalCenarioSkwEntity(
      final FormularioCondicionalCenarioSkwID id,
      final BigDecimal seID,
      final FormularioCondicionalCenarioEstadoSkwType estado,
      final String valor
  ) {
    super(id);
    this.seID = seID;
    this.estado = estado;
    this.valor = valor;
  }

  // The only way to build a filled entity from outside. `se` is not set here and stays null.
  public static FormularioCondicionalCenarioSkwEntity with(
      final FormularioCondicionalCenarioSkwID id,
      final BigDecimal seID,
      final FormularioCondicionalCenarioEstadoSkwType estado,
      final String valor
  ) {
    return new FormularioCondicionalCenarioSkwEntity(id, seID, estado, valor);
  }

  // Converts each column to its domain form: the key through toIdentifier, the field code as a
  // decimal string, the state through its type, and the value unchanged. The attached `se` entity
  // is not used.
  @Override
  public FormularioCondicionalCenario toAggregate() {
    return FormularioCondicionalCenario.with(
        this.getId().toIdentifier(),
        this.getSeID().toString(),
        this.getEstado().getType(),
        this.getValor()
    );
  }

  public BigDecimal getSeID() {
    return seID;
  }

  public FormularioCondicionalCenarioEstadoSkwType getEstado() {
    return estado;
  }

  public String getValor() {
    return valor;
  }

  public FormularioCampoSkwEntity getSe() {
    return se;
  }

  // Returns this so the call can be chained.
  public FormularioCondicionalCenarioSkwEntity setSe(final FormularioCampoSkwEntity se) {
    this.se = se;
    return this;
  }
}
