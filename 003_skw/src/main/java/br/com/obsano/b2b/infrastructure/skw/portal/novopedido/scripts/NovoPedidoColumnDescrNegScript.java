/*
 * Registers a column script on the NovoPedidoSkwEntity table. Its Oracle and SQL Server statements
 * are loaded from resources under each dialect's column folder, using SCRIPT_NAME as the file base
 * name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * The execution type here is SE_EXISTIR, while most column scripts in this package use
 * SE_NAO_EXISTIR. Changing it changes which ScriptExecutionType the framework receives.
 */
@Script(name = NovoPedidoColumnDescrNegScript.SCRIPT_NAME, table = NovoPedidoSkwEntity.class, type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoColumnDescrNegScript extends SkwScript {

  /**
   * Shared by the annotation and by both resource paths.
   */
  protected static final String SCRIPT_NAME = "ZDBNPD-CODDESCRNEG";

  public static SkwScript get() {
    return new NovoPedidoColumnDescrNegScript();
  }

  @Override
  public String oracle() {
    return loadSQLFromResource(
        NovoPedidoColumnDescrNegScript.class,
        "oracle" + File.separator +
            "column" + File.separator +
            SCRIPT_NAME + ".sql");
  }

  @Override
  public String msSql() {
    // When File.separator is "/", this reads "mssql/column/ZDBNPD-CODDESCRNEG.sql". The Oracle
    // path differs only in its first folder.
    return loadSQLFromResource(
        NovoPedidoColumnDescrNegScript.class,
        "mssql" + File.separator +
            "column" + File.separator +
            SCRIPT_NAME + ".sql");
  }
}
