/*
 * Registers a column script on the NovoPedidoSkwEntity table for both dialects. Each override
 * loads DDL from a resource under its dialect folder and column subfolder; the file name is
 * written as a literal rather than taken from a constant.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * The same literal name appears here and in both resource paths below, so any rename has to touch
 * all three.
 */
@Script(name = "ZDBNPD-HABILITAFAVORITOS", table = NovoPedidoSkwEntity.class, type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoColumnHabilitaFavoritosScript extends SkwScript {

  public static SkwScript get() {
    return new NovoPedidoColumnHabilitaFavoritosScript();
  }

  @Override
  public String oracle() {
    // With "/" as separator, this is "oracle/column/ZDBNPD-HABILITAFAVORITOS.sql". msSql() swaps
    // only the first folder, to mssql.
    return loadSQLFromResource(
      NovoPedidoColumnHabilitaFavoritosScript.class,
      "oracle" + File.separator +
          "column" + File.separator +
          "ZDBNPD-HABILITAFAVORITOS.sql");
  }

  @Override
  public String msSql() {
    return loadSQLFromResource(
      NovoPedidoColumnHabilitaFavoritosScript.class,
      "mssql" + File.separator +
          "column" + File.separator +
          "ZDBNPD-HABILITAFAVORITOS.sql");
  }
}
