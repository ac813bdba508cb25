/*
 * Registers a column script for the NovoPedidoSkwEntity table, with both dialect flags true.
 * oracle() and msSql() each load DDL from a resource path built from a dialect folder, a column
 * subfolder and SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoColumnEnvioAutomaticoCheckoutScript.SCRIPT_NAME, table = NovoPedidoSkwEntity.class, type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoColumnEnvioAutomaticoCheckoutScript extends SkwScript {

  /**
   * One constant drives both the annotation name and the file lookups, so a mismatch between them
   * cannot arise here.
   */
  protected static final String SCRIPT_NAME = "ZDBNPD-ENVIOAUTOCHECKOUT";

  /**
   * Returns a fresh object on each call.
   */
  public static SkwScript get() {
    return new NovoPedidoColumnEnvioAutomaticoCheckoutScript();
  }

  @Override
  public String oracle() {
    // Resolves to "oracle/column/ZDBNPD-ENVIOAUTOCHECKOUT.sql" when File.separator is "/".
    return loadSQLFromResource(
        NovoPedidoColumnEnvioAutomaticoCheckoutScript.class,
        "oracle" + File.separator +
            "column" + File.separator +
            SCRIPT_NAME + ".sql");
  }

  @Override
  public String msSql() {
    // This is the SQL Server counterpart, "mssql/column/ZDBNPD-ENVIOAUTOCHECKOUT.sql".
    return loadSQLFromResource(
        NovoPedidoColumnEnvioAutomaticoCheckoutScript.class,
        "mssql" + File.separator +
            "column" + File.separator +
            SCRIPT_NAME + ".sql");
  }
}
