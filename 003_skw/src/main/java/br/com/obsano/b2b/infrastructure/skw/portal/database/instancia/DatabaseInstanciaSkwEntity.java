/*
 * Maps one row of table ZDBDBI, keyed by DatabaseInstanciaSkwID, to the domain DatabaseInstancia.
 * Its only own column is NUINSTANCIA, which the @Instance relation ties to InstanciaSkwEntity with
 * remove = false. CODDBI, the last key column, is the table's automatic sequence field. Entities
 * come from the with factory or the no-argument constructor, and toAggregate turns the key and
 * instance number back into domain identifiers.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.instancia;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.database.DatabaseID;
import br.com.obsano.b2b.domain.portal.database.instancia.DatabaseInstancia;
import br.com.obsano.b2b.domain.portal.database.instancia.DatabaseInstanciaID;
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

/**
  *
  * 													ATENÇÃO
  *
  * As anotações aqui presentes são mapeamentos de campos e tabelas no BANCO DE DADOS SANKHYA.
  *
  * Apenas altere ou crie novas anotações se a sua intenção é realmente alterar os mapeamentos no banco.
  *
 */
@Instance(name = "ZdnDatabaseInstancia",
        description = "Instâncias Observadas",
        relationships = {
                @Relation(
                        toEntity = InstanciaSkwEntity.class,
                        remove = false,
                        expression = "@ref-param[include-in-deep-copy=true]",
                        fields = {
                                @RelationField(localName = "NUINSTANCIA", targetName = "NUINSTANCIA")
                        }
                )
        }
)
@Table(name = "ZDBDBI",
		description = "Instâncias Observadas",
		sequenceField = "CODDBI",
		sequenceType = SequenceType.AUTOMATIC)
public class DatabaseInstanciaSkwEntity extends SkwEntity<DatabaseInstanciaSkwID, DatabaseInstancia> {

    // Marked required ('S'), this field is the local NUINSTANCIA column that the relation joins to
    // InstanciaSkwEntity.
    @Field(name = "NUINSTANCIA",
            description = "Instância Principal",
            dataType = DataType.INTEIRO,
            properties = { @FieldProperty(name = "requerido", value = "S") })
    private BigDecimal instanciaID;

	// Sets neither the key nor the instance number, so the key must be filled before toAggregate
	// reads getId().
	public DatabaseInstanciaSkwEntity() {
	}

	private DatabaseInstanciaSkwEntity(final DatabaseInstanciaSkwID id,
                                       final BigDecimal instanciaID) {

		super(id);
		this.instanciaID = instanciaID;
	}

	public static DatabaseInstanciaSkwEntity with(final DatabaseInstanciaSkwID entityID,
                                                  final BigDecimal instanciaID) {

		return new DatabaseInstanciaSkwEntity(entityID, instanciaID);
	}

    public BigDecimal getInstanciaID() {
        return instanciaID;
    }

    // Returns this so calls can be chained. The value is stored without any check.
    public DatabaseInstanciaSkwEntity setInstancia(final BigDecimal instanciaID) {
        this.instanciaID = instanciaID;
        return this;
    }

    @Override
    public DatabaseInstancia toAggregate() {
        // Each key part goes through String.valueOf, so a null part becomes the text "null"
        // instead of failing here. A BigDecimal 12 gives "12", while 12.0 would give "12.0".
        final PortalID portalID = PortalID.from(String.valueOf(getId().getCodPortal()));
        final DatabaseID databaseID = DatabaseID.from(portalID, String.valueOf(getId().getCodDatabase()));

        // The identifiers nest from the portal outward. With key (3, 7, 12), this builds PortalID
        // "3", then a DatabaseID from that and "7", then a DatabaseInstanciaID from that and "12".
        final DatabaseInstanciaID databaseInstanciaID = DatabaseInstanciaID.from(databaseID, String.valueOf(getId().getCodDatabaseInstancia()));

        return DatabaseInstancia.with(databaseInstanciaID, instanciaID);
    }
}
