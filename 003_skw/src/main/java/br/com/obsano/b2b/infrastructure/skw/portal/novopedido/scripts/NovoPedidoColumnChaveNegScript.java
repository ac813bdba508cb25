/*
 * Registers a column script on the NovoPedidoSkwEntity table for Oracle and SQL Server. Each
 * override loads its text from a dialect-named folder under column, using SCRIPT_NAME as the file
 * base name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * The annotation repeats the literal value of SCRIPT_NAME instead of referencing it, so both must
 * be edited together. The execution type is SE_EXISTIR.
 */
@Script(name = "ZDBNPD-CODCHAVENEG", table = NovoPedidoSkwEntity.class, type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoColumnChaveNegScript extends SkwScript {

  protected static final String SCRIPT_NAME = "ZDBNPD-CODCHAVENEG";

  /**
   * Creates a new instance per call.
   */
  public static SkwScript get() {
    return new NovoPedidoColumnChaveNegScript();
  }

  @Override
  public String oracle() {
    return loadSQLFromResource(
        NovoPedidoColumnChaveNegScript.class,
        "oracle" + File.separator +
            "column" + File.separator +
            SCRIPT_NAME + ".sql");
  }

  @Override
  public String msSql() {
    // This path differs from oracle() only in its first folder, giving
    // "mssql/column/ZDBNPD-CODCHAVENEG.sql" when File.separator is "/".
    return loadSQLFromResource(
        NovoPedidoColumnChaveNegScript.class,
        "mssql" + File.separator +
            "column" + File.separator +
            SCRIPT_NAME + ".sql");
  }
}
