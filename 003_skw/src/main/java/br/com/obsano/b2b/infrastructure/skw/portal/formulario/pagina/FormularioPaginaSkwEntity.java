/*
 * Maps rows of the page table to domain pages. Each row is keyed by the composite
 * FormularioPaginaSkwID, linked to its parent form through the portal and form codes, and carries
 * a title and an order; toAggregate converts the row into a FormularioPagina. New instances come
 * either from the no-argument constructor or from the with factory.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina;

import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPagina;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwEntity;

import com.sankhya.util.BigDecimalUtil;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

/**
 * The relation joins CODCGP and CODFRM to the same-named columns of the form entity; remove is
 * false and the expression flags inclusion in deep copies.
 */
@Instance(
    name = "ZdnFormularioPagina",
    description = "Páginas de formulário",
    relationships = @Relation(
        toEntity = FormularioSkwEntity.class,
        expression = "@ref-param[include-in-deep-copy=true]",
        remove = false,
        fields = {
            @RelationField(localName = "CODCGP", targetName = "CODCGP"),
            @RelationField(localName = "CODFRM", targetName = "CODFRM"),
        }
    )
)
@Table(
    name = "ZDBPFR",
    description = "Páginas de formulário",
    sequenceType = SequenceType.AUTOMATIC,
    sequenceField = "CODPFR"
)
public class FormularioPaginaSkwEntity extends SkwEntity<FormularioPaginaSkwID, FormularioPagina> {

  // Marked as the presentation field and carries the property requerido set to S.
  @Field(
      name = "TITULO",
      description = "Título",
      dataType = DataType.TEXTO,
      isPresentation = true,
      order = 4,
      properties = {
          @FieldProperty(name = "requerido", value = "S")
      }
  )
  private String titulo;

  // Declared as an integer type but held as BigDecimal; toAggregate narrows it to int.
  @Field(
      name = "ORDEM",
      description = "Ordem",
      dataType = DataType.INTEIRO,
      order = 5
  )
  private BigDecimal ordem;

  public FormularioPaginaSkwEntity() {
  }

  private FormularioPaginaSkwEntity(
      final FormularioPaginaSkwID id,
      final String titulo,
      final BigDecimal ordem
  ) {
    super(id);
    this.titulo = titulo;
    this.ordem = ordem;
  }

  // Only public route to a filled instance; the private constructor it calls passes the id to the
  // superclass before setting the fields.
  public static FormularioPaginaSkwEntity with(
      final FormularioPaginaSkwID id,
      final String titulo,
      final BigDecimal ordem
  ) {
    return new FormularioPaginaSkwEntity(id, titulo, ordem);
  }

  @Override
  public FormularioPagina toAggregate() {
    // intValue() drops any fraction and keeps only the low 32 bits of larger values, so 3.7
    // becomes 3. A null ORDEM, which the field allows, becomes 0.
    return FormularioPagina.with(
        this.getId().toIdentifier(),
        this.getTitulo(),
        BigDecimalUtil.getValueOrZero(this.getOrdem()).intValue()
    );
  }

  public String getTitulo() {
    return this.titulo;
  }

  public BigDecimal getOrdem() {
    return this.ordem;
  }

}
