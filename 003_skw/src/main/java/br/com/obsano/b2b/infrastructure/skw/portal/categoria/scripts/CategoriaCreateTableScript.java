/*
 * Table-creation script for the ZDBCAT table behind CategoriaSkwEntity, with Oracle and SQL Server
 * variants. Each method loads its DDL from a resource file whose path is assembled from the
 * database folder, the "table" folder and the script name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.categoria.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.categoria.CategoriaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * Declared as a TABLE script that runs only if the object does not already exist.
 */
@Script(
  name = "ZDBCAT",
  table = CategoriaSkwEntity.class,
  type = Script.ScriptType.TABLE,
  execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
  isOracle = true,
  isMsSQL = true
)
public class CategoriaCreateTableScript extends SkwScript {

  /**
   * Matches the annotation name and also forms the resource file name.
   */
  protected static final String SCRIPT_NAME = "ZDBCAT";

  public static SkwScript get() {
    return new CategoriaCreateTableScript();
  }

  /**
   * With a "/" separator this loads "oracle/table/ZDBCAT.sql"; msSql differs only in the "mssql"
   * folder.
   */
  public String oracle() {
    return loadSQLFromResource(
      CategoriaCreateTableScript.class,
      "oracle"
        + File.separator
        + "table"
        + File.separator
        + SCRIPT_NAME
        + ".sql"
    );
  }

  public String msSql() {
    return loadSQLFromResource(
      CategoriaCreateTableScript.class,
      "mssql"
        + File.separator
        + "table"
        + File.separator
        + SCRIPT_NAME
        + ".sql"
    );
  }
}
