/*
 * Declares a column script on the NovoPedidoSkwEntity table with SQL for both dialects. Each
 * override joins its dialect folder, a column subfolder and SCRIPT_NAME into a resource path and
 * loads that file through this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = NovoPedidoColumnFiltroTipoNegociacaoScript.SCRIPT_NAME, table = NovoPedidoSkwEntity.class, type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoColumnFiltroTipoNegociacaoScript extends SkwScript {

  /**
   * Used by the annotation and as the base name of both resource files.
   */
  protected static final String SCRIPT_NAME = "ZDBNPD-FILTROCTLNEG";

  /**
   * Each call yields a new instance.
   */
  public static SkwScript get() {
    return new NovoPedidoColumnFiltroTipoNegociacaoScript();
  }

  /**
   * msSql() is declared before oracle() here, which has no effect: each is called on its own by
   * whatever uses the script. With "/" as separator this reads
   * "mssql/column/ZDBNPD-FILTROCTLNEG.sql".
   */
  @Override
  public String msSql() {
    return loadSQLFromResource(
        NovoPedidoColumnFiltroTipoNegociacaoScript.class,
        "mssql" + File.separator +
            "column" + File.separator +
            SCRIPT_NAME + ".sql");
  }

  @Override
  public String oracle() {
    // Oracle path: "oracle/column/ZDBNPD-FILTROCTLNEG.sql".
    return loadSQLFromResource(
        NovoPedidoColumnFiltroTipoNegociacaoScript.class,
        "oracle" + File.separator +
            "column" + File.separator +
            SCRIPT_NAME + ".sql");
  }
}
