/*
 * Supplies a FOREIGN_KEY script on FormularioAutomacaoSkwEntity; both database methods delegate to
 * loadSql, which builds the resource path from the folder passed, foreignkey and SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.FormularioAutomacaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = FormularioAutomacaoForeignKeyModuloJavaScript.SCRIPT_NAME,
    table = FormularioAutomacaoSkwEntity.class,
    type = Script.ScriptType.FOREIGN_KEY,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true)
public class FormularioAutomacaoForeignKeyModuloJavaScript extends SkwScript {

  /**
   * Shared by the annotation and the file name, e.g. oracle/foreignkey/FK_ZDBAFR_TSIMOD.sql with a
   * slash separator.
   */
  protected static final String SCRIPT_NAME = "FK_ZDBAFR_TSIMOD";

  public static SkwScript get() {
    // A new instance per call.
    return new FormularioAutomacaoForeignKeyModuloJavaScript();
  }

  @Override
  public String oracle() {
    return loadSql("oracle");
  }

  @Override
  public String msSql() {
    // Only the folder name differs from oracle().
    return loadSql("mssql");
  }

  private String loadSql(String type) {
    return loadSQLFromResource(
        FormularioAutomacaoForeignKeyModuloJavaScript.class,
        type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
  }
}
