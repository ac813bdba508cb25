/*
 * Supplies SQL Server column DDL for the NovoPedidoSkwEntity table. There is no oracle() override,
 * in line with isOracle = false in the annotation.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * Only the SQL Server flag is set, so only msSql() has a resource to load.
 */
@Script(name = NovoPedidoColumnDescrVolScript.SCRIPT_NAME, table = NovoPedidoSkwEntity.class, type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = false, isMsSQL = true)
public class NovoPedidoColumnDescrVolScript extends SkwScript {

  protected static final String SCRIPT_NAME = "ZDBNPD-CODDESCRVOL";

  public static SkwScript get() {
    return new NovoPedidoColumnDescrVolScript();
  }

  @Override
  public String msSql() {
    // Resolves to "mssql/column/ZDBNPD-CODDESCRVOL.sql" where File.separator is "/". On Windows
    // the separator is a backslash instead.
    return loadSQLFromResource(
        NovoPedidoColumnDescrVolScript.class,
        "mssql" + File.separator +
            "column" + File.separator +
            SCRIPT_NAME + ".sql");
  }
}
