/*
 * Provides a FOREIGN_KEY script on FormularioAutomacaoSkwEntity; oracle() and msSql() pass their
 * database folder to LoadSql, which joins it with foreignkey and SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.FormularioAutomacaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = FormularioAutomacaoForeignKeyMapeamentoInstanciaScript.SCRIPT_NAME,
    table = FormularioAutomacaoSkwEntity.class,
    type = Script.ScriptType.FOREIGN_KEY,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true)
public class FormularioAutomacaoForeignKeyMapeamentoInstanciaScript extends SkwScript {

  /**
   * Names both the script and its resource file.
   */
  protected static final String SCRIPT_NAME = "FK_ZDBAFR_TDDINS";

  public static SkwScript get() {
    return new FormularioAutomacaoForeignKeyMapeamentoInstanciaScript();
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
   * With "mssql" the path is mssql/foreignkey/FK_ZDBAFR_TDDINS.sql on a system whose separator is
   * a slash; any other string yields a path under that folder.
   */
  private String LoadSql(String type) {
    return loadSQLFromResource(
        FormularioAutomacaoForeignKeyMapeamentoInstanciaScript.class,
        type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
  }
}
