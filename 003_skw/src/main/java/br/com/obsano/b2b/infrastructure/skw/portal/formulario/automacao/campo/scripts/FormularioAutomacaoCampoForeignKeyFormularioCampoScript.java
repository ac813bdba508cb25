/*
 * Provides a FOREIGN_KEY script on FormularioAutomacaoCampoSkwEntity; both database methods call
 * LoadSql with a folder name, and LoadSql builds the resource path from that folder, foreignkey
 * and SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.FormularioAutomacaoCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = FormularioAutomacaoCampoForeignKeyFormularioCampoScript.SCRIPT_NAME,
    table = FormularioAutomacaoCampoSkwEntity.class,
    type = Script.ScriptType.FOREIGN_KEY,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true)
public class FormularioAutomacaoCampoForeignKeyFormularioCampoScript extends SkwScript {

  /**
   * Changing this renames the script in the annotation and the file looked up, e.g.
   * mssql/foreignkey/FK_ZDBCAF_ZDBCFR.sql.
   */
  protected static final String SCRIPT_NAME = "FK_ZDBCAF_ZDBCFR";

  public static SkwScript get() {
    return new FormularioAutomacaoCampoForeignKeyFormularioCampoScript();
  }

  @Override
  public String oracle() {
    return LoadSql("oracle");
  }

  @Override
  public String msSql() {
    // Only the string passed differs from oracle().
    return LoadSql("mssql");
  }

  private String LoadSql(String type) {
    return loadSQLFromResource(
        FormularioAutomacaoCampoForeignKeyFormularioCampoScript.class,
        type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
  }
}
