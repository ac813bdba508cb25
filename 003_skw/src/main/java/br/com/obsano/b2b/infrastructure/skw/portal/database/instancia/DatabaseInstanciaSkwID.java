/*
 * Composite primary key of ZDBDBI, ordered CODCGP, CODDBA, CODDBI by @PkField. Entities read its
 * parts through the getters, and toIdentifier turns it into the nested domain DatabaseInstanciaID.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.instancia;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.database.DatabaseID;
import br.com.obsano.b2b.domain.portal.database.instancia.DatabaseInstanciaID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class DatabaseInstanciaSkwID extends SkwIdentifier {

	@PkField(order = 1)
	@Field(name = "CODCGP",
			description = "Cód. Portal",
			dataType = DataType.INTEIRO)
	private BigDecimal codPortal;

	@PkField(order = 2)
	@Field(name = "CODDBA",
			description = "Cód. Database",
			dataType = DataType.INTEIRO)
	private BigDecimal codDatabase;

	@PkField(order = 3)
	@Field(name = "CODDBI",
			description = "Cód. Instância",
			dataType = DataType.INTEIRO)
	private BigDecimal codDatabaseInstancia;

	/**
	 * Leaves all three parts null, so toIdentifier fails on a key built this way.
	 */
	public DatabaseInstanciaSkwID() {
	}

	private DatabaseInstanciaSkwID(final BigDecimal codPortal,
			final BigDecimal codDatabase,
			final BigDecimal codDatabaseInstancia) {

		this.codPortal = codPortal;
		this.codDatabase = codDatabase;
		this.codDatabaseInstancia = codDatabaseInstancia;
	}

	/**
	 * This is an instance method, not a static one. It returns a new key from the three arguments
	 * and leaves the receiver unchanged, so a caller needs some instance first, such as one from
	 * the no-argument constructor.
	 */
	public DatabaseInstanciaSkwID with(final BigDecimal codPortal,
			final BigDecimal codDatabase,
			final BigDecimal codDatabaseInstancia) {

		return new DatabaseInstanciaSkwID(codPortal, codDatabase, codDatabaseInstancia);
	}

	public DatabaseInstanciaID toIdentifier() {
		// Uses toString, so any null part throws NullPointerException. The String.valueOf calls in
		// DatabaseInstanciaSkwEntity behave differently and turn a null part into "null".
		final PortalID portalID = PortalID.from(codPortal.toString());
		final DatabaseID databaseID = DatabaseID.from(portalID, codDatabase.toString());

		return DatabaseInstanciaID.from(databaseID, getCodDatabaseInstancia().toString());
	}

	public BigDecimal getCodPortal() {
		return codPortal;
	}

	public BigDecimal getCodDatabase() {
		return codDatabase;
	}

	public BigDecimal getCodDatabaseInstancia() {
		return codDatabaseInstancia;
	}
}
