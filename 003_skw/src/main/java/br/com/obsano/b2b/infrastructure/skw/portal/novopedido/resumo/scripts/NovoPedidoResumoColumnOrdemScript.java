/*
 * Registers a column script on the NovoPedidoResumoSkwEntity table for both dialects. oracle() and
 * msSql() each load the same file name from a folder named after the dialect, under a column
 * subfolder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.NovoPedidoResumoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * The script name is written out as a literal here and again in both resource paths below, so all
 * three must change together.
 */
@Script(name = "ZDBNPR-ORDEM", table = NovoPedidoResumoSkwEntity.class, type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoResumoColumnOrdemScript extends SkwScript {

  public static SkwScript get() {
    return new NovoPedidoResumoColumnOrdemScript();
  }

  @Override
  public String oracle() {
    // On a platform where File.separator is "/", this resolves to
    // "oracle/column/ZDBNPR-ORDEM.sql".
    return loadSQLFromResource(
        NovoPedidoResumoColumnOrdemScript.class,
        "oracle" + File.separator +
            "column" + File.separator +
            "ZDBNPR-ORDEM.sql");
  }

  @Override
  public String msSql() {
    // This is the same file name as oracle(), but under the mssql folder.
    return loadSQLFromResource(
        NovoPedidoResumoColumnOrdemScript.class,
        "mssql" + File.separator +
            "column" + File.separator +
            "ZDBNPR-ORDEM.sql");
  }
}
