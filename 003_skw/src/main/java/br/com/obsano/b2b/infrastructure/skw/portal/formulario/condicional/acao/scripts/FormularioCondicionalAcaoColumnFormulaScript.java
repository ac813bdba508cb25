/*
 * Supplies the Oracle and MsSQL statements for a COLUMN script on the
 * FormularioCondicionalAcaoSkwEntity table. Both are read from resource files named after
 * SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.FormularioCondicionalAcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = FormularioCondicionalAcaoColumnFormulaScript.SCRIPT_NAME, table = FormularioCondicionalAcaoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioCondicionalAcaoColumnFormulaScript extends SkwScript {

    /**
     * This constant names the script in the annotation and also forms the .sql file name, so the
     * two must change together.
     */
    protected static final String SCRIPT_NAME = "ZDBACF-FORMULA";

    /**
     * Returns a fresh instance on each call; the class holds no state of its own.
     */
    public static SkwScript get() {
        return new FormularioCondicionalAcaoColumnFormulaScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(FormularioCondicionalAcaoColumnFormulaScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        // With "/" as the separator, the path is mssql/column/ZDBACF-FORMULA.sql; oracle swaps
        // only the first folder.
        return loadSQLFromResource(FormularioCondicionalAcaoColumnFormulaScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
