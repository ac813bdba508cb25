/*
 * Declares a column script on the NovoPedidoSkwEntity table with statements for both dialects.
 * get() creates an instance, and oracle() or msSql() loads the matching .sql resource from the
 * dialect's column folder, using SCRIPT_NAME as the file name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoColumnHabilitaDescontoPromocionalScript.SCRIPT_NAME, table = NovoPedidoSkwEntity.class, type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoColumnHabilitaDescontoPromocionalScript extends SkwScript {

  /**
   * Keeps the annotation name and both resource file names identical.
   */
  protected static final String SCRIPT_NAME = "ZDBNPD-HABDESCPROM";

  /**
   * Returns a new instance every time.
   */
  public static SkwScript get() {
    return new NovoPedidoColumnHabilitaDescontoPromocionalScript();
  }

  @Override
  public String oracle() {
    // Resolves to "oracle/column/ZDBNPD-HABDESCPROM.sql" where File.separator is "/". The
    // separator is platform-dependent.
    return loadSQLFromResource(
        NovoPedidoColumnHabilitaDescontoPromocionalScript.class,
        "oracle" + File.separator +
            "column" + File.separator +
            SCRIPT_NAME + ".sql");
  }

  @Override
  public String msSql() {
    // This is the SQL Server counterpart, "mssql/column/ZDBNPD-HABDESCPROM.sql".
    return loadSQLFromResource(
        NovoPedidoColumnHabilitaDescontoPromocionalScript.class,
        "mssql" + File.separator +
            "column" + File.separator +
            SCRIPT_NAME + ".sql");
  }
}
