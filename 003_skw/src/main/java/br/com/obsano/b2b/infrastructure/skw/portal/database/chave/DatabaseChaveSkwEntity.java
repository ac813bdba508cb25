/*
 * Persists the primary-key columns of a portal database as table ZDBDBH, with each row pointing at
 * one field of ZDBDBC through CODDBC and carrying its position in ORDEM. The composite id comes
 * from DatabaseChaveSkwID, and an automatic sequence fills CODDBH. A relation to
 * DatabaseCampoSkwEntity links each row by portal, database and field code. toAggregate() turns a
 * stored row into the domain DatabaseChave.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.chave;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.database.DatabaseID;
import br.com.obsano.b2b.domain.portal.database.chave.DatabaseChave;
import br.com.obsano.b2b.domain.portal.database.chave.DatabaseChaveID;
import br.com.obsano.b2b.infrastructure.skw.portal.database.campo.DatabaseCampoSkwEntity;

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
 * The form filter limits CODDBC choices to fields of ZDBDBC that share the form's CODCGP and
 * CODDBA, so a key column can only name a field of its own database.
 */
@Instance(name = "ZdnDatabaseChave", description = "Chave Primária",
        relationships = {
                @Relation(toEntity = DatabaseCampoSkwEntity.class, remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODDBA", targetName = "CODDBA"),
                                @RelationField(localName = "CODDBC", targetName = "CODDBC")
                        },
                        expression = "@ref-param[include-in-deep-copy=true]@form-filter[this.CODDBC IN (SELECT CODDBC FROM ZDBDBC  WHERE CODCGP = form.CODCGP  AND CODDBA = form.CODDBA)]")
        }
)
@Table(name = "ZDBDBH", description = "Chave Primária",
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = "CODDBH")
public class DatabaseChaveSkwEntity extends SkwEntity<DatabaseChaveSkwID, DatabaseChave> {
    @Field(name = "CODDBC", description = "Campo", dataType = DataType.INTEIRO, properties = {
            @FieldProperty(name = "requerido", value = "S")
    })
    private BigDecimal campoID;
    @Field(name = "ORDEM", description = "Ordem", dataType = DataType.INTEIRO,
            order = 1, properties = {@FieldProperty(name = "requerido", value = "S")})
    private BigDecimal ordem;
    // Leaves the id and both fields unset; with() is the way to build a filled entity.
    public DatabaseChaveSkwEntity() {
        super();
    }
    private DatabaseChaveSkwEntity(DatabaseChaveSkwID id, BigDecimal campoID, BigDecimal ordem) {
        super(id);
        this.campoID = campoID;
        this.ordem = ordem;
    }
    public static DatabaseChaveSkwEntity with(DatabaseChaveSkwID id, BigDecimal campoID, BigDecimal ordem) {
        return new DatabaseChaveSkwEntity(id, campoID, ordem);
    }
    public BigDecimal getCampoID() {
        return campoID;
    }
    public BigDecimal getOrdem() {
        return ordem;
    }
    @Override
    public DatabaseChave toAggregate() {
        // Each BigDecimal id part is turned into text before the nested domain ids are built. For
        // codes 1, 2 and 3 the result is DatabaseChaveID.from(DatabaseID.from(PortalID.from("1"),
        // "2"), "3").
        final PortalID portalID = PortalID.from(String.valueOf(this.getId().getCodPortal()));
        final DatabaseID databaseID = DatabaseID.from(portalID, String.valueOf(this.getId().getCodDatabase()));
        final DatabaseChaveID databaseChaveID = DatabaseChaveID.from(databaseID, String.valueOf(this.getId().getCodDatabaseChave()));
        return DatabaseChave.with(databaseChaveID, campoID, ordem);
    }
}
