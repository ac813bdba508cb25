/*
 * Declares a table-creation script for the `NovoPedidoProdutoPrecoDinamicoParametroSkwEntity`
 * table, registered through the `@Script` annotation for both Oracle and SQL Server. The
 * persistence framework obtains an instance through `get()` and asks it for the SQL of the current
 * database. Each dialect method loads a `.sql` resource whose file name is `SCRIPT_NAME`, from a
 * folder that differs only in its first segment.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.preco.dinamico.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.preco.dinamico.NovoPedidoProdutoPrecoDinamicoParametroSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * The annotation's `name` points at `SCRIPT_NAME`, the same constant that builds the resource file
 * names, so the registered script name and the loaded file always match.
 */
@Script(
    name = NovoPedidoProdutoPrecoDinamicoParametroCreateTableScript.SCRIPT_NAME,
    table = NovoPedidoProdutoPrecoDinamicoParametroSkwEntity.class,
    type = Script.ScriptType.TABLE,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true)
public class NovoPedidoProdutoPrecoDinamicoParametroCreateTableScript extends SkwScript {

  /**
   * Renaming this value changes both the registered script name and the two resource files that
   * must exist.
   */
  protected static final String SCRIPT_NAME = "ZDBPNP";

  /**
   * Each call returns a new instance; the class keeps no state, so instances are interchangeable.
   */
  public static SkwScript get() {
    return new NovoPedidoProdutoPrecoDinamicoParametroCreateTableScript();
  }

  /**
   * Builds the relative path `oracle`, `table`, `SCRIPT_NAME + ".sql"` joined with the platform
   * file separator, and resolves it relative to this class.
   */
  public String oracle() {
    return loadSQLFromResource(
        NovoPedidoProdutoPrecoDinamicoParametroCreateTableScript.class,
        "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
  }

  /**
   * Same lookup as `oracle()`, with the first folder `mssql` instead of `oracle`.
   */
  public String msSql() {
    return loadSQLFromResource(
        NovoPedidoProdutoPrecoDinamicoParametroCreateTableScript.class,
        "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
  }
}
