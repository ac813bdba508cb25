/*
 * Supplies the Oracle and SQL Server creation text for table ZDBDBR, declared with @Script as a
 * TABLE script for DatabaseRegistroSkwEntity. Both methods load a .sql resource relative to this
 * class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.registro.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.database.registro.DatabaseRegistroSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
  name = "ZDBDBR",
  table = DatabaseRegistroSkwEntity.class,
  type = Script.ScriptType.TABLE,
  execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
  isOracle = true,
  isMsSQL = true
)
public class DatabaseRegistroCreateTableScript extends SkwScript {

  protected static final String SCRIPT_NAME = "ZDBDBR";

  public static SkwScript get() {
    return new DatabaseRegistroCreateTableScript();
  }

  @Override
  public String oracle() {
    // The path is oracle, table and ZDBDBR.sql joined with File.separator, so the separator
    // depends on the host platform.
    return loadSQLFromResource(
      DatabaseRegistroCreateTableScript.class,
      "oracle"
        + File.separator
        + "table"
        + File.separator
        + SCRIPT_NAME
        + ".sql"
    );
  }

  @Override
  public String msSql() {
    // Uses the same path layout as oracle(), under the mssql folder.
    return loadSQLFromResource(
      DatabaseRegistroCreateTableScript.class,
      "mssql"
        + File.separator
        + "table"
        + File.separator
        + SCRIPT_NAME
        + ".sql"
    );
  }
}
