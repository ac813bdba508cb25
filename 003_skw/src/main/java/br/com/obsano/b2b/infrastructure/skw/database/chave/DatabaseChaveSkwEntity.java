/*
 * Maps one row of the ZDBZBH table, a primary-key entry of a database definition, to the
 * DatabaseChave domain aggregate. Each row is identified by DatabaseChaveSkwID (database code plus
 * key code) and points to one field (CODZBC) with its position (ORDEM). CODZBH is filled by an
 * automatic sequence. The @Instance relation ties the key to DatabaseCampoSkwEntity through both
 * CODZBA and CODZBC. toAggregate turns a loaded row into the domain object.
 */
package br.com.obsano.b2b.infrastructure.skw.database.chave;

import br.com.obsano.b2b.domain.database.DatabaseID;
import br.com.obsano.b2b.domain.database.chave.DatabaseChave;
import br.com.obsano.b2b.domain.database.chave.DatabaseChaveID;
import br.com.obsano.b2b.infrastructure.skw.database.campo.DatabaseCampoSkwEntity;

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

@Instance(
        name = "ZdnZDatabaseChave",
        description = "Chave Primária",
        relationships = {
                @Relation(
                        toEntity = DatabaseCampoSkwEntity.class,
                        remove = false,
                        expression = "@ref-param[include-in-deep-copy=true]@form-filter[this.CODZBC IN (SELECT CODZBC FROM ZDBZBC " +
                                " WHERE CODZBA = form.CODZBA)]",
                        fields = {
                                @RelationField(localName = "CODZBA", targetName = "CODZBA"),
                                @RelationField(localName = "CODZBC", targetName = "CODZBC")
                        }
                )
        }

)
@Table(
        name = "ZDBZBH",
        description = "Chave Primária",
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = "CODZBH"
)
public class DatabaseChaveSkwEntity extends SkwEntity<DatabaseChaveSkwID, DatabaseChave> {

    // Required integer code of the field that takes part in the key; it is matched against
    // DatabaseCampoSkwEntity together with CODZBA.
    @Field(
            name = "CODZBC",
            description = "Campo",
            dataType = DataType.INTEIRO,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
            }
    )
    private BigDecimal campoID;

    // Required position of the field inside the key; the repository sorts on this column.
    @Field(
            name = "ORDEM",
            description = "Ordem",
            dataType = DataType.INTEIRO,
            order = 1,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
            }
    )
    private BigDecimal ordem;

    // The no-argument form leaves the id and both fields null.
    public DatabaseChaveSkwEntity() {
    }

    private DatabaseChaveSkwEntity(final DatabaseChaveSkwID id, final BigDecimal campoID, final BigDecimal ordem) {
        super(id);
        this.campoID = campoID;
        this.ordem = ordem;
    }

    // The only way to build a fully populated instance, because the constructor that takes values
    // is private.
    public static DatabaseChaveSkwEntity with(final DatabaseChaveSkwID id, final BigDecimal campoID, final BigDecimal ordem) {
        return new DatabaseChaveSkwEntity(id, campoID, ordem);
    }

    public BigDecimal getCampoID() {
        return campoID;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }

    // Builds DatabaseID from the database code and DatabaseChaveID from the key code's
    // BigDecimal.toString(). For example, database "DB1" and key 5 give the id ("DB1", "5"). A
    // BigDecimal with a scale, such as 5.0, yields "5.0". A null key code throws
    // NullPointerException.
    @Override
    public DatabaseChave toAggregate() {
        final DatabaseID databaseID = DatabaseID.from(this.getId().getCodDatabase());
        final DatabaseChaveID databaseChaveID = DatabaseChaveID.from(databaseID, this.getId().getCodDatabaseChave().toString());
        return DatabaseChave.with(databaseChaveID, this.campoID, this.ordem);
    }
}
