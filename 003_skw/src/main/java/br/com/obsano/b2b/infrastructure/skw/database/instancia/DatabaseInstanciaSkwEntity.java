/*
 * Maps one row of table ZDBZBI, which ties a database and its CODZBI number to a main instance
 * NUINSTANCIA, and converts that row into the domain DatabaseInstancia. The composite key is held
 * in DatabaseInstanciaSkwID. The @Table annotation declares CODZBI as an automatic sequence, and
 * the @Relation links NUINSTANCIA to InstanciaSkwEntity with remove set to false. Calling code
 * builds entities with with(); the no-argument constructor leaves both the id and the instance
 * number null.
 */
package br.com.obsano.b2b.infrastructure.skw.database.instancia;

import br.com.obsano.b2b.domain.database.DatabaseID;
import br.com.obsano.b2b.domain.database.instancia.DatabaseInstancia;
import br.com.obsano.b2b.domain.database.instancia.DatabaseInstanciaID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaSkwEntity;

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

@Instance(name = "ZdnZDatabaseInstancia", description = "Instâncias Observadas", relationships = @Relation
		(toEntity = InstanciaSkwEntity.class, remove = false, expression = "@ref-param[include-in-deep-copy=true]", fields = {
				@RelationField(localName = "NUINSTANCIA", targetName = "NUINSTANCIA")
		}))
@Table(name = "ZDBZBI", description = "Instâncias Observadas", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODZBI")
public class DatabaseInstanciaSkwEntity extends SkwEntity<DatabaseInstanciaSkwID, DatabaseInstancia> {

	// The requerido property is set to S, which flags the instance number as required for this
	// field.
	@Field(name = "NUINSTANCIA", description = "Instância Principal", dataType = DataType.INTEIRO, properties = {
			@FieldProperty(name = "requerido", value = "S")
	})
	private BigDecimal instanciaID;

	public DatabaseInstanciaSkwEntity() {
	}

	private DatabaseInstanciaSkwEntity(DatabaseInstanciaSkwID id, BigDecimal instanciaID) {
		super(id);
		this.instanciaID = instanciaID;
	}

	public static DatabaseInstanciaSkwEntity with(DatabaseInstanciaSkwID id, BigDecimal instanciaID) {
		return new DatabaseInstanciaSkwEntity(id, instanciaID);
	}

	public BigDecimal getInstanciaID() {
		return instanciaID;
	}

	// Replaces the instance number and returns this same entity, so the call can be chained after
	// with().
	public DatabaseInstanciaSkwEntity setInstancia(BigDecimal instanciaID) {
		this.instanciaID = instanciaID;
		return this;
	}

	@Override
	public DatabaseInstancia toAggregate() {
		// The domain id combines the database code from the composite key with its CODZBI.
		final DatabaseID databaseID = DatabaseID.from(this.getId().getCodDatabase());
		// BigDecimal.toString keeps the scale, so CODZBI 5 becomes "5" but 5.0 becomes "5.0". A
		// key without CODZBI throws NullPointerException at this point.
		final DatabaseInstanciaID databaseInstanciaID = DatabaseInstanciaID.from(databaseID, this.getId().getCodDatabaseInstancia().toString());

		return DatabaseInstancia.with(databaseInstanciaID, this.instanciaID);
	}
}
