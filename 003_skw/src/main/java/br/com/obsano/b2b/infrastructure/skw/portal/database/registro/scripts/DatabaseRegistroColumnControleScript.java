/*
 * Supplies the Oracle and SQL Server text for the ZDBDBR-CONTROLE column script on the ZDBDBR
 * entity, and loads each dialect from a .sql resource through loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.registro.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.database.registro.DatabaseRegistroSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
  name = "ZDBDBR-CONTROLE",
  table = DatabaseRegistroSkwEntity.class,
  type = Script.ScriptType.COLUMN,
  execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
  isOracle = true,
  isMsSQL = true
)
public class DatabaseRegistroColumnControleScript extends SkwScript {
  protected static final String SCRIPT_NAME = "ZDBDBR-CONTROLE";

  public static SkwScript get() {
    return new DatabaseRegistroColumnControleScript();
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
   * Builds the resource path from the dialect folder, for example
   * oracle/column/ZDBDBR-CONTROLE.sql. Because the parts are joined with File.separator, the
   * separator follows the host platform.
   */
  private String LoadSql(String type) {
    return loadSQLFromResource(
      DatabaseRegistroColumnControleScript.class,
      type
        + File.separator
        + "column"
        + File.separator
        + SCRIPT_NAME
        + ".sql"
    );
  }
}
