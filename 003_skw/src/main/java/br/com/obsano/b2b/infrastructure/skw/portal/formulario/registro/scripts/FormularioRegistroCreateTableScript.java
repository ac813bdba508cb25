/*
 * Creation script for the form record table, registered with execution type SE_NAO_EXISTIR for
 * both Oracle and SQL Server. Each dialect method loads SQL from a resource path made of the
 * dialect folder, "table" and SCRIPT_NAME plus ".sql", for example oracle/table/ZDBRFR.sql where
 * the separator is "/".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = FormularioRegistroCreateTableScript.SCRIPT_NAME,
        table = FormularioRegistroSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class FormularioRegistroCreateTableScript extends SkwScript {

    /**
     * Used both as the script name in the annotation and as the SQL resource file name.
     */
    protected static final String SCRIPT_NAME = "ZDBRFR";

    /**
     * Returns a new instance on each call.
     */
    public static SkwScript get() {
        return new FormularioRegistroCreateTableScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(FormularioRegistroCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(FormularioRegistroCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
