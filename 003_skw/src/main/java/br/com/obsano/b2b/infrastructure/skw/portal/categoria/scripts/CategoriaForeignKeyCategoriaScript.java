/*
 * Foreign-key script named FK_ZDBCAT_ZDBCAT for the category table, loading Oracle or SQL Server
 * DDL from resources. The two dialect methods share one helper that differs only in the leading
 * folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.categoria.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.categoria.CategoriaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
  name = "FK_ZDBCAT_ZDBCAT",
  table = CategoriaSkwEntity.class,
  type = Script.ScriptType.FOREIGN_KEY,
  execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
  isOracle = true,
  isMsSQL = true
)
public class CategoriaForeignKeyCategoriaScript extends SkwScript {

  /**
   * Forms the file name under the "foreignkey" folder.
   */
  protected static final String SCRIPT_NAME = "FK_ZDBCAT_ZDBCAT";

  public static SkwScript get() {
    return new CategoriaForeignKeyCategoriaScript();
  }

  public String oracle() {
    return loadSql("oracle");
  }

  public String msSql() {
    return loadSql("mssql");
  }

  /**
   * For type "mssql" with a "/" separator this builds "mssql/foreignkey/FK_ZDBCAT_ZDBCAT.sql",
   * resolved relative to this class.
   */
  private String loadSql(String type) {
    return loadSQLFromResource(
      CategoriaForeignKeyCategoriaScript.class,
      type
        + File.separator
        + "foreignkey"
        + File.separator
        + SCRIPT_NAME
        + ".sql"
    );
  }
}
