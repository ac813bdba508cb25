/*
 * Gives the TABLE script for FormularioAutomacaoCampoSkwEntity, read from per-database resources
 * under a table folder rather than a column folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.FormularioAutomacaoCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = FormularioAutomacaoCampoCreateTableScript.SCRIPT_NAME,
    table = FormularioAutomacaoCampoSkwEntity.class,
    type = Script.ScriptType.TABLE,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true)
public class FormularioAutomacaoCampoCreateTableScript extends SkwScript {

  /**
   * Shared by the annotation and the path, so this must match the .sql file names in both
   * oracle/table and mssql/table.
   */
  protected static final String SCRIPT_NAME = "ZDBCAF";

  public static SkwScript get() {
    return new FormularioAutomacaoCampoCreateTableScript();
  }

  @Override
  public String oracle() {
    // File.separator is the host's separator, so on Windows this path reads
    // oracle\table\ZDBCAF.sql; the loader receives whatever string is built here.
    return loadSQLFromResource(
        FormularioAutomacaoCampoCreateTableScript.class,
        "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
  }

  @Override
  public String msSql() {
    return loadSQLFromResource(
        FormularioAutomacaoCampoCreateTableScript.class,
        "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
  }
}
