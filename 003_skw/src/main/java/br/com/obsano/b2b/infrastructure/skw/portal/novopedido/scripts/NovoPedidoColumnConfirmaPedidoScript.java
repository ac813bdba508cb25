/*
 * Declares a column script for the NovoPedidoSkwEntity table, with SQL for both dialects. oracle()
 * and msSql() each build a resource path from a dialect folder, a column subfolder and
 * SCRIPT_NAME, and hand it to loadSQLFromResource together with this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoColumnConfirmaPedidoScript.SCRIPT_NAME, table = NovoPedidoSkwEntity.class, type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoColumnConfirmaPedidoScript extends SkwScript {

  /**
   * Referenced by the annotation and by both resource paths, so a rename needs the .sql files
   * under oracle/column and mssql/column renamed too.
   */
  protected static final String SCRIPT_NAME = "ZDBNPD-CONFPED";

  public static SkwScript get() {
    return new NovoPedidoColumnConfirmaPedidoScript();
  }

  @Override
  public String oracle() {
    // Passing this class as the first argument ties the lookup to this class, as in every override
    // here. The path resolves to "oracle/column/ZDBNPD-CONFPED.sql" with "/" as the separator.
    return loadSQLFromResource(
        NovoPedidoColumnConfirmaPedidoScript.class,
        "oracle" + File.separator +
            "column" + File.separator +
            SCRIPT_NAME + ".sql");
  }

  @Override
  public String msSql() {
    // SQL Server counterpart, resolving to "mssql/column/ZDBNPD-CONFPED.sql".
    return loadSQLFromResource(
        NovoPedidoColumnConfirmaPedidoScript.class,
        "mssql" + File.separator +
            "column" + File.separator +
            SCRIPT_NAME + ".sql");
  }
}
