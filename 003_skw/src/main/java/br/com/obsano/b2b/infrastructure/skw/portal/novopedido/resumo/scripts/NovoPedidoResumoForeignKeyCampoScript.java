/*
 * Declares a foreign-key script on the NovoPedidoResumoSkwEntity table. oracle() and msSql() both
 * delegate to LoadSql, and the dialect string they pass only selects the top-level resource
 * folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.NovoPedidoResumoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoResumoForeignKeyCampoScript.SCRIPT_NAME, table = NovoPedidoResumoSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoResumoForeignKeyCampoScript extends SkwScript {

  /**
   * Serves as the annotation name and as the .sql base name under both dialect folders.
   */
  protected static final String SCRIPT_NAME = "FK_ZDBNPR_TDDCAM";

  public static SkwScript get() {
    return new NovoPedidoResumoForeignKeyCampoScript();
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
   * The type argument must match a resource folder name. For example, "oracle" gives
   * "oracle/foreignkey/FK_ZDBNPR_TDDCAM.sql" when File.separator is "/".
   */
  private String LoadSql(String type){
    return loadSQLFromResource(
        NovoPedidoResumoForeignKeyCampoScript.class,
        type + File.separator +
            "foreignkey" + File.separator +
            SCRIPT_NAME + ".sql");
  }
}
