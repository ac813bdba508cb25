/*
 * Provides a COLUMN script on the FormularioAutomacaoSkwEntity table, returning SQL read from an
 * oracle or mssql resource folder depending on which method is called.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.FormularioAutomacaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = FormularioAutomacaoColumnClasseScript.SCRIPT_NAME,
    table = FormularioAutomacaoSkwEntity.class,
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true)
public class FormularioAutomacaoColumnClasseScript extends SkwScript {

  /**
   * Used in the annotation and as the file name, e.g. oracle/column/ZDBAFR-CLASSE.sql with a slash
   * separator.
   */
  protected static final String SCRIPT_NAME = "ZDBAFR-CLASSE";

  public static SkwScript get() {
    // A new instance each call; nothing is cached.
    return new FormularioAutomacaoColumnClasseScript();
  }

  @Override
  public String oracle() {
    return loadSQLFromResource(
        FormularioAutomacaoColumnClasseScript.class,
        "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
  }

  @Override
  public String msSql() {
    // Mirrors oracle() except for the first folder.
    return loadSQLFromResource(
        FormularioAutomacaoColumnClasseScript.class,
        "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
  }
}
