/*
 * Supplies the TABLE script for FormularioAutomacaoSkwEntity, loading Oracle or MS SQL text from
 * resources under a table folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.FormularioAutomacaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = FormularioAutomacaoCreateTableScript.SCRIPT_NAME,
    table = FormularioAutomacaoSkwEntity.class,
    type = Script.ScriptType.TABLE,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true)
public class FormularioAutomacaoCreateTableScript extends SkwScript {

  /**
   * Serves as both script name and file name, so the resource files oracle/table/ZDBAFR.sql and
   * mssql/table/ZDBAFR.sql (with a slash separator) must carry this name.
   */
  protected static final String SCRIPT_NAME = "ZDBAFR";

  public static SkwScript get() {
    // Returns a new instance each time.
    return new FormularioAutomacaoCreateTableScript();
  }

  @Override
  public String oracle() {
    return loadSQLFromResource(
        FormularioAutomacaoCreateTableScript.class,
        "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
  }

  @Override
  public String msSql() {
    // Differs from oracle() only in the first folder.
    return loadSQLFromResource(
        FormularioAutomacaoCreateTableScript.class,
        "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
  }
}
