/*
 * Composite key of ZDBCAT, with the portal code first and the category code second, plus
 * conversions to and from the domain CategoriaID.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.categoria;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.categoria.CategoriaID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class CategoriaSkwID extends SkwIdentifier {

	@PkField(order = 1)
	@Field(
			name = "CODCGP",
			description = "Cód. Portal",
			dataType = DataType.INTEIRO,
			order = 1
	)
	private BigDecimal codPortal;

	@PkField(order = 2)
	@Field(
			name = "CODCAT",
			description = "Cód. Categoria",
			dataType = DataType.INTEIRO,
			order = 2
	)
	private BigDecimal codCategoria;

	public CategoriaSkwID() {
	}

	private CategoriaSkwID(final BigDecimal codPortal, final BigDecimal codCategoria) {
		this.codPortal = codPortal;
		this.codCategoria = codCategoria;
	}

	public static CategoriaSkwID with(final BigDecimal codPortal, final BigDecimal codCategoria) {
		return new CategoriaSkwID(codPortal, codCategoria);
	}

	/**
	 * Parses both domain strings as BigDecimal, so a non-numeric id throws NumberFormatException;
	 * portal "5" and id "12" give the key (5, 12).
	 */
	public static CategoriaSkwID with(final CategoriaID categoriaID) {
		return new CategoriaSkwID(new BigDecimal(categoriaID.getPortalID().getValue()), new BigDecimal(categoriaID.getId()));
	}

	/**
	 * Inverse of the parsing factory; both fields must be set, since toString is called on each.
	 */
	public CategoriaID toIdentifier() {
		final PortalID portalID = PortalID.from(this.codPortal.toString());
		return CategoriaID.from(portalID, this.codCategoria.toString());
	}

	public BigDecimal getCodPortal() {
		return codPortal;
	}

	public BigDecimal getCodCategoria() {
		return codCategoria;
	}
}
