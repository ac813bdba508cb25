/*
 * Composite key of a form page: portal code, form code and page code, declared as primary-key
 * fields in that order. from builds the key from a domain FormularioPaginaID by walking page to
 * form to portal, and toIdentifier rebuilds the domain identifier from the three codes through
 * their toString forms.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPaginaID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class FormularioPaginaSkwID extends SkwIdentifier {

  /**
   * PkField order 1 to 3 fixes the key sequence portal, form, page, matching the CODCGP and CODFRM
   * relation columns on the entity.
   */
  @PkField(order = 1)
  @Field(
      name = "CODCGP",
      description = "Cód. Portal",
      dataType = DataType.INTEIRO
  )
  private BigDecimal codPortal;

  @PkField(order = 2)
  @Field(
      name = "CODFRM",
      description = "Cód. Formulário",
      dataType = DataType.INTEIRO
  )
  private BigDecimal codFormulario;

  @PkField(order = 3)
  @Field(
      name = "CODPFR",
      description = "Cód. Página",
      dataType = DataType.INTEIRO
  )
  private BigDecimal codPaginaFormulario;

  public FormularioPaginaSkwID() {
  }

  private FormularioPaginaSkwID(
      final BigDecimal codPortal,
      final BigDecimal codFormulario,
      final BigDecimal codPaginaFormulario
  ) {
    this.codPortal = codPortal;
    this.codFormulario = codFormulario;
    this.codPaginaFormulario = codPaginaFormulario;
  }

  public static FormularioPaginaSkwID with(
      final BigDecimal codPortal,
      final BigDecimal codFormulario,
      final BigDecimal codPaginaFormulario
  ) {
    return new FormularioPaginaSkwID(codPortal, codFormulario, codPaginaFormulario);
  }

  /**
   * Each part is handed to a BigDecimal constructor, so a part it cannot parse makes this method
   * throw.
   */
  public static FormularioPaginaSkwID from(final FormularioPaginaID paginaFormularioID) {
    final var formularioID = paginaFormularioID.getFormularioID();
    final var id = paginaFormularioID.getId();
    final var codPortal = formularioID.getPortalID().getValue();
    final var codFormulario = formularioID.getId();
    return with(new BigDecimal(codPortal), new BigDecimal(codFormulario), new BigDecimal(id));
  }

  /**
   * Any null code makes toString throw a NullPointerException. Numeric strings are normalised on
   * the way back, so a form code built from "007" returns as "7".
   */
  public FormularioPaginaID toIdentifier() {
    final var portalID = PortalID.from(this.codPortal.toString());
    final var formularioID = FormularioID.from(portalID, this.codFormulario.toString());
    return FormularioPaginaID.from(formularioID, this.codPaginaFormulario.toString());
  }

  public BigDecimal getCodPortal() {
    return this.codPortal;
  }

  public BigDecimal getCodFormulario() {
    return this.codFormulario;
  }

  public BigDecimal getCodPaginaFormulario() {
    return this.codPaginaFormulario;
  }

}
