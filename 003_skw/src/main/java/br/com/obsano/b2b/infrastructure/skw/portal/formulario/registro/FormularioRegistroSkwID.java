/*
 * Composite key of a form record: the portal, form and record codes as BigDecimal, in that key
 * order. It converts to and from the domain's FormularioRegistroID, whose parts are strings.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class FormularioRegistroSkwID extends SkwIdentifier {

	@PkField(order = 1)
	@Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO)
	private BigDecimal codPortal;
	
	@PkField(order = 2)
	@Field(name = "CODFRM", description = "Cód. Formulário", dataType = DataType.INTEIRO)
	private BigDecimal codFormulario;

	/**
	 * Third key column, marked read-only; it is the column the entity's table names as its
	 * sequence field.
	 */
	@PkField(order = 3)
	@Field(
			name = "CODRFR",
			description = "Cód. Registro",
			dataType = DataType.INTEIRO,
			properties = @FieldProperty(name = "readOnly", value = "S")
	)
	private BigDecimal codRegistro;
	
	public FormularioRegistroSkwID() {
		super();
	}
	
	private FormularioRegistroSkwID(final BigDecimal codPortal, final BigDecimal codFormulario, final BigDecimal codRegistro) {
		this.codPortal = codPortal;
		this.codFormulario = codFormulario;
		this.codRegistro = codRegistro;
	}
	
	public static FormularioRegistroSkwID with(final BigDecimal codPortal, final BigDecimal codFormulario, final BigDecimal codRegistro) {
		return new FormularioRegistroSkwID(codPortal, codFormulario, codRegistro);
	}
	
	/**
	 * Parses each string part with new BigDecimal, so portal "3", form "7" and record "12" give
	 * the key (3, 7, 12); a non-numeric part throws NumberFormatException.
	 */
	public static FormularioRegistroSkwID from(final FormularioRegistroID registroFormularioID) {
		final FormularioID formularioID = registroFormularioID.getFormularioID();

		final String id = registroFormularioID.getId();
		final String codPortal = formularioID.getPortalID().getValue();
		final String codFormulario = formularioID.getId();

		return FormularioRegistroSkwID.with(new BigDecimal(codPortal), new BigDecimal(codFormulario), new BigDecimal(id));
	}
	
	@Override
	public FormularioRegistroID toIdentifier() {
		final PortalID portalID = PortalID.from(this.codPortal.toString());
		final FormularioID formularioID = FormularioID.from(portalID, this.codFormulario.toString());

		return FormularioRegistroID.from(formularioID, this.codRegistro.toString());
	}
	
	public BigDecimal getCodPortal() {
		return codPortal;
	}

	public BigDecimal getCodFormulario() {
		return codFormulario;
	}
	
	public BigDecimal getCodRegistro() {
		return codRegistro;
	}
}
