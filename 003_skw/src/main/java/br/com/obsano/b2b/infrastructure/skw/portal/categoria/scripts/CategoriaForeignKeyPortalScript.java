/*
 * Foreign-key script named FK_ZDBCAT_ZDBCGP for the category table, with Oracle and SQL Server DDL
 * read from resources. Both dialect methods delegate to one helper, changing only the folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.categoria.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.categoria.CategoriaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
  name = "FK_ZDBCAT_ZDBCGP",
  table = CategoriaSkwEntity.class,
  type = Script.ScriptType.FOREIGN_KEY,
  execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
  isOracle = true,
  isMsSQL = true
)
public class CategoriaForeignKeyPortalScript extends SkwScript {

  /**
   * Used as the resource file name.
   */
  protected static final String SCRIPT_NAME = "FK_ZDBCAT_ZDBCGP";

  public static SkwScript get() {
    return new CategoriaForeignKeyPortalScript();
  }

  public String oracle() {
    return loadSql("oracle");
  }

  public String msSql() {
    return loadSql("mssql");
  }

  /**
   * For "oracle" with a "/" separator this yields "oracle/foreignkey/FK_ZDBCAT_ZDBCGP.sql".
   */
  private String loadSql(String type) {
    return loadSQLFromResource(
      CategoriaForeignKeyPortalScript.class,
      type
        + File.separator
        + "foreignkey"
        + File.separator
        + SCRIPT_NAME
        + ".sql"
    );
  }
}
