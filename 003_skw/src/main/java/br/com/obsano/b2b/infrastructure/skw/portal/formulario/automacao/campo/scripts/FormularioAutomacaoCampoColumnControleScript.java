/*
 * Supplies the SQL for one COLUMN script on the FormularioAutomacaoCampoSkwEntity table, with one
 * body per database. The annotation and both loaders share SCRIPT_NAME, so the script's name and
 * the resource file that is read must change together.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.FormularioAutomacaoCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = FormularioAutomacaoCampoColumnControleScript.SCRIPT_NAME,
    table = FormularioAutomacaoCampoSkwEntity.class,
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true)
public class FormularioAutomacaoCampoColumnControleScript extends SkwScript {

  /**
   * Also the base name of the .sql resource, e.g. oracle/column/ZDBCAF-CONTROLE.sql where
   * File.separator is a slash.
   */
  protected static final String SCRIPT_NAME = "ZDBCAF-CONTROLE";

  public static SkwScript get() {
    return new FormularioAutomacaoCampoColumnControleScript();
  }

  @Override
  public String oracle() {
    return loadSQLFromResource(
        FormularioAutomacaoCampoColumnControleScript.class,
        "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
  }

  @Override
  public String msSql() {
    return loadSQLFromResource(
        FormularioAutomacaoCampoColumnControleScript.class,
        "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
  }
}
