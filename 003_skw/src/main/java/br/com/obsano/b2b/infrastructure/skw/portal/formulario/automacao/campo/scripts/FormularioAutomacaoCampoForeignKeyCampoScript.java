/*
 * Supplies a FOREIGN_KEY script for FormularioAutomacaoCampoSkwEntity; oracle() and msSql() both
 * pass through LoadSql, which only swaps the first folder of the resource path.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.FormularioAutomacaoCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = FormularioAutomacaoCampoForeignKeyCampoScript.SCRIPT_NAME,
    table = FormularioAutomacaoCampoSkwEntity.class,
    type = Script.ScriptType.FOREIGN_KEY,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true)
public class FormularioAutomacaoCampoForeignKeyCampoScript extends SkwScript {

  /**
   * Names both the script and its .sql file.
   */
  protected static final String SCRIPT_NAME = "FK_ZDBCAF_TDDCAM";

  public static SkwScript get() {
    // Returns a new instance on each call.
    return new FormularioAutomacaoCampoForeignKeyCampoScript();
  }

  @Override
  public String oracle() {
    return LoadSql("oracle");
  }

  @Override
  public String msSql() {
    return LoadSql("mssql");
  }

  /**
   * type must be a folder name; with "oracle" the path is oracle/foreignkey/FK_ZDBCAF_TDDCAM.sql
   * when the separator is a slash.
   */
  private String LoadSql(String type) {
    return loadSQLFromResource(
        FormularioAutomacaoCampoForeignKeyCampoScript.class,
        type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
  }
}
