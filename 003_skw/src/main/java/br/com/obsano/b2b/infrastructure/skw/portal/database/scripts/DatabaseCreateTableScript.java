/*
 * Supplies the Oracle and SQL Server creation text for table ZDBDBA, declared as a TABLE script
 * for DatabaseSkwEntity. Each method loads its own .sql resource relative to this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.database.DatabaseSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
  name = "ZDBDBA",
  table = DatabaseSkwEntity.class,
  type = Script.ScriptType.TABLE,
  execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
  isOracle = true,
  isMsSQL = true
)
public class DatabaseCreateTableScript extends SkwScript {

  protected static final String SCRIPT_NAME = "ZDBDBA";

  public static SkwScript get() {
    return new DatabaseCreateTableScript();
  }

  @Override
  public String oracle() {
    // Resolves oracle, table and ZDBDBA.sql joined by File.separator, which follows the host
    // platform.
    return loadSQLFromResource(
      DatabaseCreateTableScript.class,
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
    // Uses the same layout under the mssql folder.
    return loadSQLFromResource(
      DatabaseCreateTableScript.class,
      "mssql"
        + File.separator
        + "table"
        + File.separator
        + SCRIPT_NAME
        + ".sql"
    );
  }
}
