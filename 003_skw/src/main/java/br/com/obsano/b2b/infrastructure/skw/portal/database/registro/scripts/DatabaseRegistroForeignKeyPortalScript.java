/*
 * Supplies the Oracle and SQL Server text for foreign key FK_ZDBDBR_ZDBDBA on the ZDBDBR table,
 * and loads each dialect from a .sql resource relative to this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.registro.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.database.registro.DatabaseRegistroSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
  name = "FK_ZDBDBR_ZDBDBA",
  table = DatabaseRegistroSkwEntity.class,
  type = Script.ScriptType.FOREIGN_KEY,
  execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
  isOracle = true,
  isMsSQL = true
)
public class DatabaseRegistroForeignKeyPortalScript extends SkwScript {
  protected static final String SCRIPT_NAME = "FK_ZDBDBR_ZDBDBA";

  public static SkwScript get() {
    // Each call returns a new instance.
    return new DatabaseRegistroForeignKeyPortalScript();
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
   * Resolves a path such as mssql/foreignkey/FK_ZDBDBR_ZDBDBA.sql. The parts are joined with
   * File.separator, so the separator depends on the host platform.
   */
  private String LoadSql(String type) {
    return loadSQLFromResource(
      DatabaseRegistroForeignKeyPortalScript.class,
      type
        + File.separator
        + "foreignkey"
        + File.separator
        + SCRIPT_NAME
        + ".sql"
    );
  }
}
