/*
 * Holds the COLUMN script for FormularioAutomacaoSkwEntity and reads its SQL text for Oracle or MS
 * SQL from resource files; SCRIPT_NAME ties the annotation's name to those files.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.FormularioAutomacaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = FormularioAutomacaoColumnNumeroUnicoInstanciaScript.SCRIPT_NAME,
    table = FormularioAutomacaoSkwEntity.class,
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true)
public class FormularioAutomacaoColumnNumeroUnicoInstanciaScript extends SkwScript {

  /**
   * For Oracle the path is oracle/column/ZDBAFR-NUINSTANCIA.sql on a system whose separator is a
   * slash.
   */
  protected static final String SCRIPT_NAME = "ZDBAFR-NUINSTANCIA";

  public static SkwScript get() {
    // Builds a fresh instance per call.
    return new FormularioAutomacaoColumnNumeroUnicoInstanciaScript();
  }

  @Override
  public String oracle() {
    return loadSQLFromResource(
        FormularioAutomacaoColumnNumeroUnicoInstanciaScript.class,
        "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
  }

  @Override
  public String msSql() {
    // Same path as oracle() with mssql as the first folder.
    return loadSQLFromResource(
        FormularioAutomacaoColumnNumeroUnicoInstanciaScript.class,
        "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
  }
}
