/*
 * Supplies the Oracle and SQL Server text for foreign key FK_ZDBDBA_ZDBCGP on table ZDBDBA. The
 * script is declared through @Script for DatabaseSkwEntity and is loaded from a separate .sql
 * resource for each dialect.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.database.DatabaseSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
  name = "FK_ZDBDBA_ZDBCGP",
  table = DatabaseSkwEntity.class,
  type = Script.ScriptType.FOREIGN_KEY,
  execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
  isOracle = true,
  isMsSQL = true
)
public class DatabaseForeignKeyPortalScript extends SkwScript {
  protected static final String SCRIPT_NAME = "FK_ZDBDBA_ZDBCGP";

  public static SkwScript get() {
    return new DatabaseForeignKeyPortalScript();
  }

  @Override
  public String oracle() {
    return LoadSql("oracle");
  }

  @Override
  public String msSql() {
    return LoadSql("mssql");
  }

  /**
   * Resolves a path such as oracle/foreignkey/FK_ZDBDBA_ZDBCGP.sql. The parts are joined with
   * File.separator, so the separator follows the host platform.
   */
  private String LoadSql(String type) {
    return loadSQLFromResource(
      DatabaseForeignKeyPortalScript.class,
      type
        + File.separator
        + "foreignkey"
        + File.separator
        + SCRIPT_NAME
        + ".sql"
    );
  }
}
