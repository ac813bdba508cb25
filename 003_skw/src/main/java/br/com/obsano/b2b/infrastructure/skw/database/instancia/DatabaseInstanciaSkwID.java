/*
 * Holds the two-part primary key of ZDBZBI: CODZBA as text in first position and CODZBI as an
 * integer in second. toIdentifier turns the key into a domain DatabaseInstanciaID, built from the
 * same database code and CODZBI text that DatabaseInstanciaSkwEntity.toAggregate uses.
 */
package br.com.obsano.b2b.infrastructure.skw.database.instancia;

import br.com.obsano.b2b.domain.database.DatabaseID;
import br.com.obsano.b2b.domain.database.instancia.DatabaseInstanciaID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class DatabaseInstanciaSkwID extends SkwIdentifier {

	@PkField(order = 1)
	@Field(name = "CODZBA", description = "Cód. Database", dataType = DataType.TEXTO)
	private String codDatabase;

	@PkField(order = 2)
	@Field(name = "CODZBI", description = "Cód. Instância", dataType = DataType.INTEIRO)
	private BigDecimal codDatabaseInstancia;

	public DatabaseInstanciaSkwID() {
	}

	private DatabaseInstanciaSkwID(String codDatabase, BigDecimal codDatabaseInstancia) {
		this.codDatabase = codDatabase;
		this.codDatabaseInstancia = codDatabaseInstancia;
	}

	/**
	 * Returns a new key built from the given codes. The receiver's own fields are neither read nor
	 * changed.
	 */
	public DatabaseInstanciaSkwID with(String codDatabase, BigDecimal codInstancia) {
		return new DatabaseInstanciaSkwID(codDatabase, codInstancia);
	}

	public DatabaseInstanciaID toIdentifier() {
		final DatabaseID databaseID = DatabaseID.from(this.codDatabase);
		// The CODZBI number is turned into text with BigDecimal.toString. For example,
		// codDatabaseInstancia 42 gives "42".
		return DatabaseInstanciaID.from(databaseID, getCodDatabaseInstancia().toString());
	}

	public String getCodDatabase() {
		return codDatabase;
	}

	public BigDecimal getCodDatabaseInstancia() {
		return codDatabaseInstancia;
	}
}
