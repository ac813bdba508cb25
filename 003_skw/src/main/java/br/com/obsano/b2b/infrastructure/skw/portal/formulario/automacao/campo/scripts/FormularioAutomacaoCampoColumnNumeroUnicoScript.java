/*
 * Holds one COLUMN script for the FormularioAutomacaoCampoSkwEntity table and returns its SQL text
 * for Oracle or MS SQL by reading a resource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.FormularioAutomacaoCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = FormularioAutomacaoCampoColumnNumeroUnicoScript.SCRIPT_NAME,
    table = FormularioAutomacaoCampoSkwEntity.class,
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true)
public class FormularioAutomacaoCampoColumnNumeroUnicoScript extends SkwScript {

  protected static final String SCRIPT_NAME = "ZDBCAF-NUCAMPO";

  /**
   * Each call builds a new instance; the class holds no state besides the constant name.
   */
  public static SkwScript get() {
    return new FormularioAutomacaoCampoColumnNumeroUnicoScript();
  }

  @Override
  public String oracle() {
    return loadSQLFromResource(
        FormularioAutomacaoCampoColumnNumeroUnicoScript.class,
        "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
  }

  @Override
  public String msSql() {
    // The path differs from oracle() only in its first folder, e.g.
    // mssql/column/ZDBCAF-NUCAMPO.sql on a system whose separator is a slash.
    return loadSQLFromResource(
        FormularioAutomacaoCampoColumnNumeroUnicoScript.class,
        "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
  }
}
