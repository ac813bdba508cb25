/*
 * Supplies SQL Server column DDL for the table mapped by NovoPedidoResumoSkwEntity. The @Script
 * annotation registers the script, and msSql() loads the statement text from a classpath resource
 * named after SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.NovoPedidoResumoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * isOracle is false, and only msSql() is overridden here, so no Oracle resource path is built for
 * this column.
 */
@Script(name = NovoPedidoResumoColumnNumeroUnicoScript.SCRIPT_NAME, table = NovoPedidoResumoSkwEntity.class, type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = false, isMsSQL = true)
public class NovoPedidoResumoColumnNumeroUnicoScript extends SkwScript {

  /**
   * This one constant is both the annotation's name and the base name of the .sql resource, so
   * renaming it also means renaming the file.
   */
  protected static final String SCRIPT_NAME = "ZDBNPR-NUCAMPO";

  /**
   * Returns a new instance on every call; nothing is cached.
   */
  public static SkwScript get() {
    return new NovoPedidoResumoColumnNumeroUnicoScript();
  }

  @Override
  public String msSql() {
    return LoadSql("mssql");
  }

  private String LoadSql(String type) {
    // When File.separator is "/", type "mssql" gives "mssql/column/ZDBNPR-NUCAMPO.sql". The
    // separator comes from the running platform, not from the resource.
    return loadSQLFromResource(NovoPedidoResumoColumnNumeroUnicoScript.class, type + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
  }
}
