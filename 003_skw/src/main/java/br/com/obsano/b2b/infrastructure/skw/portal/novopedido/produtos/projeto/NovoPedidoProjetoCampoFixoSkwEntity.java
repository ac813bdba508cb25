/*
 * Persistence entity for table `ZDBCFC`. For each composite key of portal, order, profile and
 * reference, it stores which form and which form field supply that fixed value. The annotations
 * bind it to a form and to a form field through shared key columns. `toAggregate` converts a
 * loaded row into the domain `NovoPedidoProjetoCampoFixo` by combining the key's identifier with
 * the two codes rendered as strings. The `with` factory builds an instance carrying only the two
 * codes.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.projeto;

import br.com.obsano.b2b.domain.portal.novopedido.projeto.campofixo.NovoPedidoProjetoCampoFixo;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;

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
 * The first relation joins on `CODCGP` and `CODFRM`. Its filter limits the selectable form to the
 * one whose code equals the `CODFRMVOL` of the `ZDBNPD` row with the same `CODNPD` and `CODCGP`,
 * and whose `TIPO` is `'CP'`. The second relation adds `CODCFR` to reach a single field of that
 * form. Both relations set `remove = false`.
 */
@Instance(name = "ZdnNovoPedidoCampoFixoProjeto", description = "Campos fixos projeto", relationships = {
    @Relation(
        toEntity = FormularioSkwEntity.class,
        expression = "@ref-param[description=Formulário Calculadora]@form-filter[this.CODFRM =(SELECT CODFRMVOL FROM ZDBNPD WHERE CODFRMVOL IS NOT NULL AND CODNPD = form.CODNPD AND CODCGP = form.CODCGP) AND this.TIPO = 'CP']",
        remove = false,
        fields = {@RelationField(localName = "CODCGP", targetName = "CODCGP"), @RelationField(localName = "CODFRM", targetName = "CODFRM")}),
    @Relation(
        toEntity = FormularioCampoSkwEntity.class,
        remove = false,
        fields = {@RelationField(localName = "CODCGP", targetName = "CODCGP"), @RelationField(localName = "CODFRM", targetName = "CODFRM"), @RelationField(localName = "CODCFR", targetName = "CODCFR")})})
@Table(name = "ZDBCFC", description = "Campos fixos projeto (calculadora)", sequenceType = SequenceType.MANUAL)
public class NovoPedidoProjetoCampoFixoSkwEntity extends SkwEntity<NovoPedidoProjetoCampoFixoSkwID, NovoPedidoProjetoCampoFixo> {

  // Marked required (`requerido = S`); `toAggregate` calls `toString` on it, so a null value there
  // throws `NullPointerException`.
  @Field(name = "CODFRM", description = "Formulário", dataType = DataType.INTEIRO, order = 5, properties = {@FieldProperty(name = "requerido", value = "S")})
  private BigDecimal codFormulario;

  // Also required; together with `CODCGP` and `CODFRM`, it forms the join to
  // `FormularioCampoSkwEntity`.
  @Field(name = "CODCFR", description = "Campo", dataType = DataType.INTEIRO, order = 6, properties = {@FieldProperty(name = "requerido", value = "S")})
  private BigDecimal codCampoFormulario;

  /* construtor */
  public NovoPedidoProjetoCampoFixoSkwEntity() {
  }

  /* construtor */
  private NovoPedidoProjetoCampoFixoSkwEntity(final BigDecimal codFormulario, final BigDecimal codCampoFormulario) {
    // The key is not set here, so an instance built this way has no identifier until one is
    // assigned elsewhere.
    this.codFormulario = codFormulario;
    this.codCampoFormulario = codCampoFormulario;
  }

  /* metodos */
  public static NovoPedidoProjetoCampoFixoSkwEntity with(final BigDecimal codFormulario, final BigDecimal codCampoFormulario) {
    return new NovoPedidoProjetoCampoFixoSkwEntity(codFormulario, codCampoFormulario);
  }

  /* metodos */
  @Override
  public NovoPedidoProjetoCampoFixo toAggregate() {
    // The codes become plain decimal strings; for example, `BigDecimal` values 12 and 7 pass on as
    // "12" and "7".
    return NovoPedidoProjetoCampoFixo.with(this.getId().toIdentifier(), codFormulario.toString(), codCampoFormulario.toString());
  }

  /* metodos */
  public BigDecimal getCodFormulario() {
    return codFormulario;
  }

  /* metodos */
  public BigDecimal getCodCampoFormulario() {
    return codCampoFormulario;
  }
}
