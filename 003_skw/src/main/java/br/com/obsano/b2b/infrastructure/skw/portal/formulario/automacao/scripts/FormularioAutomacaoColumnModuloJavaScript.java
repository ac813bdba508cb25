/*
 * Supplies a COLUMN script for FormularioAutomacaoSkwEntity whose SQL lives in per-database
 * resource files named after SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.FormularioAutomacaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = FormularioAutomacaoColumnModuloJavaScript.SCRIPT_NAME,
    table = FormularioAutomacaoSkwEntity.class,
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true)
public class FormularioAutomacaoColumnModuloJavaScript extends SkwScript {

  /**
   * Must match both .sql files, e.g. mssql/column/ZDBAFR-CODMODULO.sql where File.separator is a
   * slash, since the annotation name and the path both take it.
   */
  protected static final String SCRIPT_NAME = "ZDBAFR-CODMODULO";

  public static SkwScript get() {
    return new FormularioAutomacaoColumnModuloJavaScript();
  }

  @Override
  public String oracle() {
    // The class literal is passed to loadSQLFromResource along with the relative path, and its
    // result is returned unchanged.
    return loadSQLFromResource(
        FormularioAutomacaoColumnModuloJavaScript.class,
        "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
  }

  @Override
  public String msSql() {
    return loadSQLFromResource(
        FormularioAutomacaoColumnModuloJavaScript.class,
        "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
  }
}
