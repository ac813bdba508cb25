/*
 * Declares the primary-key script for the NovoPedidoResumoSkwEntity table for SQL Server only.
 * msSql() goes through LoadSql, which builds the resource path from the dialect folder, a
 * primarykey subfolder and SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.NovoPedidoResumoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * This script uses SE_EXISTIR, unlike the other resumo scripts shown, which use SE_NAO_EXISTIR.
 * isOracle is false, matching the absence of an oracle() override.
 */
@Script(name = NovoPedidoResumoPrimaryKeyScript.SCRIPT_NAME, table = NovoPedidoResumoSkwEntity.class, type = Script.ScriptType.PRIMARY_KEY,
    execution = Script.ScriptExecutionType.SE_EXISTIR, isOracle = false, isMsSQL = true)
public class NovoPedidoResumoPrimaryKeyScript extends SkwScript {

  /**
   * This is also the resource file's base name.
   */
  protected static final String SCRIPT_NAME = "PK_ZDBNPR";

  public static SkwScript get() {
    return new NovoPedidoResumoPrimaryKeyScript();
  }

  @Override
  public String msSql() {
    return LoadSql("mssql");
  }

  /**
   * With type "mssql" and "/" as separator, this reads "mssql/primarykey/PK_ZDBNPR.sql".
   */
  private String LoadSql(String type){
    return loadSQLFromResource(
        NovoPedidoResumoPrimaryKeyScript.class,
        type + File.separator +
            "primarykey" + File.separator +
            SCRIPT_NAME + ".sql");
  }
}
