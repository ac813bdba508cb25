/*
 * Declares the table-creation script for NovoPedidoResumoSkwEntity. Both dialect flags are true,
 * and each override loads its DDL from a dialect folder with a table subfolder, with SCRIPT_NAME
 * as the file base name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.NovoPedidoResumoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoResumoCreateTableScript.SCRIPT_NAME, table = NovoPedidoResumoSkwEntity.class, type = Script.ScriptType.TABLE,
      execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoResumoCreateTableScript extends SkwScript {

  /**
   * The annotation and both resource paths share this constant.
   */
  protected static final String SCRIPT_NAME = "ZDBNPR";

  /**
   * Each call builds a fresh script object.
   */
  public static SkwScript get() {
    return new NovoPedidoResumoCreateTableScript();
  }

  @Override
  public String oracle() {
    // With File.separator "/", this is "oracle/table/ZDBNPR.sql", and msSql() reads
    // "mssql/table/ZDBNPR.sql".
    return loadSQLFromResource(NovoPedidoResumoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
  }

  @Override
  public String msSql() {
    return loadSQLFromResource(NovoPedidoResumoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
  }
}
