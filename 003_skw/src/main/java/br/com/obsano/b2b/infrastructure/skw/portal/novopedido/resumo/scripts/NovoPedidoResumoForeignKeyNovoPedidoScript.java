/*
 * Declares a second foreign-key script on the NovoPedidoResumoSkwEntity table, with SQL for both
 * dialects. Both overrides pass a folder name to LoadSql, which joins it with a foreignkey
 * subfolder and SCRIPT_NAME to locate the resource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.NovoPedidoResumoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoResumoForeignKeyNovoPedidoScript.SCRIPT_NAME, table = NovoPedidoResumoSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoResumoForeignKeyNovoPedidoScript extends SkwScript {

  /**
   * The annotation name and the resource base name come from this one constant, so they cannot
   * drift apart.
   */
  protected static final String SCRIPT_NAME = "FK_ZDBNPR_ZDBNPD";

  /**
   * Returns a new, independent instance each time.
   */
  public static SkwScript get() {
    return new NovoPedidoResumoForeignKeyNovoPedidoScript();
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
   * "mssql" resolves to "mssql/foreignkey/FK_ZDBNPR_ZDBNPD.sql" where File.separator is "/". Any
   * other string needs a matching resource folder.
   */
  private String LoadSql(String type){
    return loadSQLFromResource(
        NovoPedidoResumoForeignKeyNovoPedidoScript.class,
        type + File.separator +
            "foreignkey" + File.separator +
            SCRIPT_NAME + ".sql");
  }
}
