/*
 * Maps a row of table ZDBDBR, keyed by the three-part DatabaseRegistroSkwID and holding two
 * required read-only text hashes, and converts it into the DatabaseRegistro domain aggregate.
 * Instances come from the with factory or the Lombok no-argument constructor. toAggregate rebuilds
 * the nested portal, database and record identifiers from the key.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.registro;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.database.DatabaseID;
import br.com.obsano.b2b.domain.portal.database.registro.DatabaseRegistro;
import br.com.obsano.b2b.domain.portal.database.registro.DatabaseRegistroID;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import lombok.NoArgsConstructor;

@Instance(
  name = "ZdnDatabaseRegistro",
  description = "Registros"
)
@Table(
  name = "ZDBDBR",
  description = "Registros",
  sequenceType = SequenceType.AUTOMATIC,
  sequenceField = "CODDBR"
)
@NoArgsConstructor
public class DatabaseRegistroSkwEntity extends SkwEntity<DatabaseRegistroSkwID, DatabaseRegistro> {

  /**
   * Within this class only the private constructor assigns this field, and it has no setter,
   * unlike hashFields.
   */
  @Field(
    name = "HASHCHAVE",
    description = "Hash Chave",
    dataType = DataType.TEXTO,
    properties = {
      @FieldProperty(name = "requerido", value = "S"),
      @FieldProperty(name = "readOnly", value = "S")
    }
  )
  private String hashChaveRegistro;

  @Field(
    name = "HASHFIELDS",
    description = "Hash Campos",
    dataType = DataType.TEXTO,
    properties = {
      @FieldProperty(name = "requerido", value = "S"),
      @FieldProperty(name = "readOnly", value = "S")
    }
  )
  private String hashFields;

  private DatabaseRegistroSkwEntity(DatabaseRegistroSkwID id, String hashChaveRegistro, String hashFields) {
    super(id);
    this.hashFields = hashFields;
    this.hashChaveRegistro = hashChaveRegistro;
  }

  public static DatabaseRegistroSkwEntity with(DatabaseRegistroSkwID id, String hashChaveRegistro, String hashFields) {
    return new DatabaseRegistroSkwEntity(id, hashChaveRegistro, hashFields);
  }

  public String getHashFields() {
    return hashFields;
  }

  public String getHashChaveRegistro() {
    return hashChaveRegistro;
  }

  /**
   * Lets hashFields be replaced after construction, while hashChaveRegistro keeps its constructor
   * value.
   */
  public void setHashFields(String hashFields) {
    this.hashFields = hashFields;
  }

  @Override
  public DatabaseRegistro toAggregate() {
    // All three key parts must be set. String.valueOf turns a null codPortal or codDatabase into
    // the text "null", but a null codDatabaseRegistro throws NullPointerException at toString.
    // Example: key (10, 2, 57) yields PortalID "10", a DatabaseID of "2" under it, and record
    // "57".
    PortalID portalID = PortalID.from(String.valueOf(this.getId().getCodPortal()));
    DatabaseID databaseID = DatabaseID.from(portalID, String.valueOf(this.getId().getCodDatabase()));
    DatabaseRegistroID databaseRegistroID = DatabaseRegistroID.from(databaseID, this.getId().getCodDatabaseRegistro().toString());
    // The second argument is passed as null, and only the key and the two hashes come from this
    // row.
    return DatabaseRegistro.with(databaseRegistroID, null, this.hashChaveRegistro, this.hashFields);
  }
}
