/*
 * Composite primary key of table ZDBDBR, made of portal, database and record codes in PkField
 * order 1 to 3. It also converts those codes into the nested domain DatabaseRegistroID.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.registro;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.database.DatabaseID;
import br.com.obsano.b2b.domain.portal.database.registro.DatabaseRegistroID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Getter
public class DatabaseRegistroSkwID extends SkwIdentifier {

  @PkField(order = 1)
  @Field(
    name = "CODCGP",
    description = "Cód. Portal",
    dataType = DataType.INTEIRO
  )
  private BigDecimal codPortal;

  @PkField(order = 2)
  @Field(
    name = "CODDBA",
    description = "Cód. Database",
    dataType = DataType.INTEIRO
  )
  private BigDecimal codDatabase;

  @PkField(order = 3)
  @Field(
    name = "CODDBR",
    description = "Cód. Registro",
    dataType = DataType.INTEIRO
  )
  private BigDecimal codDatabaseRegistro;


  private DatabaseRegistroSkwID(BigDecimal codPortal, BigDecimal codDatabase, BigDecimal codDatabaseRegistro) {
    this.codPortal = codPortal;
    this.codDatabase = codDatabase;
    this.codDatabaseRegistro = codDatabaseRegistro;
  }

  /**
   * Stores the three codes as given, with no null checks.
   */
  public static DatabaseRegistroSkwID with(BigDecimal codPortal, BigDecimal codDatabase, BigDecimal codDatabaseRegistro) {
    return new DatabaseRegistroSkwID(codPortal, codDatabase, codDatabaseRegistro);
  }

  /**
   * Builds the identifier outward from the portal: first the PortalID, then a DatabaseID under it,
   * then the record ID under that. Each code is read with toString, so a null in any part throws
   * NullPointerException. Example: codes (10, 2, 57) give record "57" of database "2" of portal
   * "10".
   */
  public DatabaseRegistroID toIdentifier() {
    PortalID portalID = PortalID.from(codPortal.toString());
    DatabaseID databaseID = DatabaseID.from(portalID, codDatabase.toString());
    return DatabaseRegistroID.from(databaseID, this.getCodDatabaseRegistro().toString());
  }
}
