/*
 * Table-creation script for the ZDBDSB dashboards table, loading Oracle or SQL Server DDL from
 * resource files. The path is the database folder, then "table", then the script name with ".sql".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.dashboard.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.dashboard.DashboardSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * TABLE script executed only when the table does not yet exist.
 */
@Script(
  name = "ZDBDSB",
  table = DashboardSkwEntity.class,
  type = Script.ScriptType.TABLE,
  execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
  isOracle = true,
  isMsSQL = true
)
public class DashboardCreateTableScript extends SkwScript {

  /**
   * Shared by the annotation name and the resource file name.
   */
  protected static final String SCRIPT_NAME = "ZDBDSB";

  public static SkwScript get() {
    return new DashboardCreateTableScript();
  }

  /**
   * With a "/" separator this reads "oracle/table/ZDBDSB.sql" relative to this class.
   */
  public String oracle() {
    return loadSQLFromResource(
      DashboardCreateTableScript.class,
      "oracle"
        + File.separator
        + "table"
        + File.separator
        + SCRIPT_NAME
        + ".sql"
    );
  }

  /**
   * Same layout under "mssql", giving "mssql/table/ZDBDSB.sql".
   */
  public String msSql() {
    return loadSQLFromResource(
      DashboardCreateTableScript.class,
      "mssql"
        + File.separator
        + "table"
        + File.separator
        + SCRIPT_NAME
        + ".sql"
    );
  }
}
