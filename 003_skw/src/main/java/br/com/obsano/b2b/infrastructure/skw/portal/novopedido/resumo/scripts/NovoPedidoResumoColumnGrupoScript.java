/*
 * Declares a column script for the NovoPedidoResumoSkwEntity table, with execution type
 * SE_NAO_EXISTIR and variants for both Oracle and SQL Server. Each variant's SQL is read from a
 * resource whose path is built from the dialect folder, "column" and SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.NovoPedidoResumoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoResumoColumnGrupoScript.SCRIPT_NAME, table = NovoPedidoResumoSkwEntity.class, type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoResumoColumnGrupoScript extends SkwScript {

  /**
   * Serves as the script's name in the annotation and as the resource file's base name, so the two
   * always agree.
   */
  protected static final String SCRIPT_NAME = "ZDBNPR-GRUPO";

  /**
   * Each call returns a new script object.
   */
  public static SkwScript get() {
    return new NovoPedidoResumoColumnGrupoScript();
  }

  @Override
  public String oracle() {
    // Where File.separator is '/', this loads oracle/column/ZDBNPR-GRUPO.sql.
    return loadSQLFromResource(NovoPedidoResumoColumnGrupoScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
  }

  @Override
  public String msSql() {
    return loadSQLFromResource(NovoPedidoResumoColumnGrupoScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
  }
}
