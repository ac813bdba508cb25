/*
 * Declares a column script on the NovoPedidoSkwEntity table for both dialects. get() hands out a
 * new instance, and each dialect override reads its statement from a resource path made of the
 * dialect folder, a column subfolder and SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoColumnEnviaEmailPedidoScript.SCRIPT_NAME, table = NovoPedidoSkwEntity.class, type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoColumnEnviaEmailPedidoScript extends SkwScript {

  /**
   * Names both the annotation entry and the .sql file, so the resource files must keep this exact
   * base name.
   */
  protected static final String SCRIPT_NAME = "ZDBNPD-ENVIAEMAILPEDIDO";

  public static SkwScript get() {
    return new NovoPedidoColumnEnviaEmailPedidoScript();
  }

  @Override
  public String oracle() {
    // With "/" as separator, this is "oracle/column/ZDBNPD-ENVIAEMAILPEDIDO.sql".
    return loadSQLFromResource(
        NovoPedidoColumnEnviaEmailPedidoScript.class,
        "oracle" + File.separator +
            "column" + File.separator +
            SCRIPT_NAME + ".sql");
  }

  @Override
  public String msSql() {
    // This mirrors oracle(), changing only the leading folder to mssql.
    return loadSQLFromResource(
        NovoPedidoColumnEnviaEmailPedidoScript.class,
        "mssql" + File.separator +
            "column" + File.separator +
            SCRIPT_NAME + ".sql");
  }
}
