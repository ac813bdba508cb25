/*
 * Composite key of a conditional scenario, made of four integer columns in key order: portal,
 * form, conditional and scenario. `from` walks down the domain identifier chain and parses each
 * string id into a BigDecimal. toIdentifier rebuilds that chain from the portal downwards with
 * BigDecimal.toString.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.cenario;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicionalID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.cenario.FormularioCondicionalCenarioID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class FormularioCondicionalCenarioSkwID extends SkwIdentifier {

  /**
   * The first three key columns are the ones the scenario repository filters on to list a
   * conditional's scenarios.
   */
  @PkField(order = 1)
  @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO)
  private BigDecimal codPortal;

  @PkField(order = 2)
  @Field(name = "CODFRM", description = "Cód. Formulário", dataType = DataType.INTEIRO)
  private BigDecimal codFormulario;

  @PkField(order = 3)
  @Field(name = "CODCDF", description = "Cód. Condicional", dataType = DataType.INTEIRO)
  private BigDecimal codCondicional;

  @PkField(order = 4)
  @Field(name = "CODCCF", description = "Cód. Cenário", dataType = DataType.INTEIRO)
  private BigDecimal codCenario;

  /**
   * Leaves all four parts null. toIdentifier would then throw NullPointerException.
   */
  public FormularioCondicionalCenarioSkwID() {
  }

  private FormularioCondicionalCenarioSkwID(
      final BigDecimal codPortal,
      final BigDecimal codFormulario,
      final BigDecimal codCondicional,
      final BigDecimal codCenario
  ) {
    this.codPortal = codPortal;
    this.codFormulario = codFormulario;
    this.codCondicional = codCondicional;
    this.codCenario = codCenario;
  }

  public static FormularioCondicionalCenarioSkwID with(
      final BigDecimal codPortal,
      final BigDecimal codFormulario,
      final BigDecimal codCondicional,
      final BigDecimal codCenario
  ) {
    return new FormularioCondicionalCenarioSkwID(codPortal, codFormulario, codCondicional, codCenario);
  }

  /**
   * Each string id goes through new BigDecimal(String), so any non-numeric id throws
   * NumberFormatException.
   */
  public static FormularioCondicionalCenarioSkwID from(final FormularioCondicionalCenarioID condicionalCenarioID) {
    final FormularioCondicionalID condicionalID = condicionalCenarioID.getFormularioCondicionalID();
    final FormularioID formularioID = condicionalID.getFormularioID();

    // The scenario's own id becomes the fourth key part. The portal comes from the top of the
    // chain, through the form's PortalID.
    final String id = condicionalCenarioID.getId();
    final String codPortal = formularioID.getPortalID().getValue();
    final String codFormulario = formularioID.getId();
    final String codCondicional = condicionalID.getId();

    return FormularioCondicionalCenarioSkwID.with(
        new BigDecimal(codPortal),
        new BigDecimal(codFormulario),
        new BigDecimal(codCondicional),
        new BigDecimal(id)
    );
  }

  /**
   * Rebuilds the domain chain top-down, since each level's from needs its parent. Values pass
   * through the BigDecimal, so a domain id "007" comes back as "7" after from followed by
   * toIdentifier.
   */
  public FormularioCondicionalCenarioID toIdentifier() {
    final PortalID portalID = PortalID.from(this.codPortal.toString());
    final FormularioID formularioID = FormularioID.from(portalID, this.codFormulario.toString());
    final FormularioCondicionalID condicionalID = FormularioCondicionalID.from(formularioID, this.codCondicional.toString());

    return FormularioCondicionalCenarioID.from(condicionalID, this.codCenario.toString());
  }

  public BigDecimal getCodPortal() {
    return codPortal;
  }

  public BigDecimal getCodFormulario() {
    return codFormulario;
  }

  public BigDecimal getCodCondicional() {
    return codCondicional;
  }

  public BigDecimal getCodCenario() {
    return codCenario;
  }
}
