/*
 * Registers a column script on the NovoPedidoSkwEntity table for Oracle and SQL Server. The two
 * overrides differ only in the dialect folder at the start of the resource path, which ends in
 * column and then SCRIPT_NAME.sql.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoColumnHabilitaCarrinhoComprasScript.SCRIPT_NAME, table = NovoPedidoSkwEntity.class, type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoColumnHabilitaCarrinhoComprasScript extends SkwScript {

  /**
   * This value is both the annotation name and the file base name, so renaming it requires
   * renaming both .sql resources.
   */
  protected static final String SCRIPT_NAME = "ZDBNPD-HABCAR";

  /**
   * Builds a new script object on each call.
   */
  public static SkwScript get() {
    return new NovoPedidoColumnHabilitaCarrinhoComprasScript();
  }

  @Override
  public String oracle() {
    // With File.separator "/", this is "oracle/column/ZDBNPD-HABCAR.sql".
    return loadSQLFromResource(
        NovoPedidoColumnHabilitaCarrinhoComprasScript.class,
        "oracle" + File.separator +
            "column" + File.separator +
            SCRIPT_NAME + ".sql");
  }

  @Override
  public String msSql() {
    // This reads "mssql/column/ZDBNPD-HABCAR.sql". A missing resource would show up only when this
    // method runs.
    return loadSQLFromResource(
        NovoPedidoColumnHabilitaCarrinhoComprasScript.class,
        "mssql" + File.separator +
            "column" + File.separator +
            SCRIPT_NAME + ".sql");
  }
}
