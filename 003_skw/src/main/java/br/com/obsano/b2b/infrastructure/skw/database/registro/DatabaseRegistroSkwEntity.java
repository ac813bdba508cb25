/*
 * Maps a registro row of table ZDBZBR to the domain DatabaseRegistro, holding the composite ID and
 * two text hashes. The with factory builds a filled entity for saving. The public no-arg
 * constructor is for the persistence library. toAggregate turns a loaded row back into the domain
 * object.
 */
package br.com.obsano.b2b.infrastructure.skw.database.registro;

import br.com.obsano.b2b.domain.database.DatabaseID;
import br.com.obsano.b2b.domain.database.registro.DatabaseRegistro;
import br.com.obsano.b2b.domain.database.registro.DatabaseRegistroID;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

@Instance(name = "ZdnZDatabaseRegistro", description = "Registros")
@Table(name = "ZDBZBR", description = "Registros", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODZBR")
public class DatabaseRegistroSkwEntity extends SkwEntity<DatabaseRegistroSkwID, DatabaseRegistro> {
    public DatabaseRegistroSkwEntity() {
    }

    private DatabaseRegistroSkwEntity(final DatabaseRegistroSkwID id,
                                      final String hashChaveRegistro,
                                      final String hashFields) {
        super(id);
        this.hashFields = hashFields;
        this.hashChaveRegistro = hashChaveRegistro;
    }

    public static DatabaseRegistroSkwEntity with(final DatabaseRegistroSkwID id,
                                                 final String hashChaveRegistro,
                                                 final String hashFields) {
        return new DatabaseRegistroSkwEntity(id, hashChaveRegistro, hashFields);
    }

    @Field(name = "HASHCHAVE", description = "Hash Chave", dataType = DataType.TEXTO, properties = {@FieldProperty(name = "requerido", value = "S"), @FieldProperty(name = "readOnly", value = "S")})
    private String hashChaveRegistro;

    @Field(name = "HASHFIELDS", description = "Hash Campos", dataType = DataType.TEXTO, properties = {@FieldProperty(name = "requerido", value = "S"), @FieldProperty(name = "readOnly", value = "S")})
    private String hashFields;

    public String getHashFields() {
        return hashFields;
    }

    public String getHashChaveRegistro() {
        return hashChaveRegistro;
    }

    /**
     * Only the fields hash has a setter; the key hash is fixed once the entity is built.
     */
    public void setHashFields(String hashFields) {
        this.hashFields = hashFields;
    }

    @Override
    public DatabaseRegistro toAggregate() {
        // The registro code must be set, because a null code makes toString throw a
        // NullPointerException.
        final var databaseID = DatabaseID.from(this.getId().getCodDatabase());
        // A registro code of BigDecimal 42 becomes the string "42" in the domain ID.
        final var databaseRegistroID = DatabaseRegistroID.from(databaseID, this.getId().getCodDatabaseRegistro().toString());

        // The second argument is passed as null, so the aggregate carries only the ID and the two
        // hashes.
        return DatabaseRegistro.with(databaseRegistroID, null, this.hashChaveRegistro, this.hashFields);
    }
}
