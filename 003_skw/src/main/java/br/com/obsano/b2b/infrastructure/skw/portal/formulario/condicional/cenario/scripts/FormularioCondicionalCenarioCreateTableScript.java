/*
 * Supplies create-table SQL for the table bound to FormularioCondicionalCenarioSkwEntity, declared
 * through @Script as a TABLE script for Oracle and MS SQL. Each dialect method passes
 * loadSQLFromResource a path made of a dialect folder, the "table" folder and SCRIPT_NAME plus
 * ".sql".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.cenario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.cenario.FormularioCondicionalCenarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBCCF",
        table = FormularioCondicionalCenarioSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class FormularioCondicionalCenarioCreateTableScript extends SkwScript {

    /**
     * Only this constant chooses the file, so it must match the annotation name; "ZDBCCF" gives
     * oracle/table/ZDBCCF.sql where the separator is a slash.
     */
    protected static final String SCRIPT_NAME = "ZDBCCF";

    public static SkwScript get() {
        return new FormularioCondicionalCenarioCreateTableScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(FormularioCondicionalCenarioCreateTableScript.class, "oracle" + File.separator + "table"
                        + File.separator
                        + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(FormularioCondicionalCenarioCreateTableScript.class, "mssql" + File.separator + "table"
                        + File.separator
                        + SCRIPT_NAME + ".sql");
    }

}
