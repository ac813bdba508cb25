/*
 * Supplies create-table SQL for the table bound to FormularioCondicionalSkwEntity, declared
 * through @Script as a TABLE script for Oracle and MS SQL. get() returns a new instance on each
 * call, and each dialect method asks loadSQLFromResource for a file under its own dialect folder
 * and "table".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.FormularioCondicionalSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBCDF",
        table = FormularioCondicionalSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class FormularioCondicionalCreateTableScript extends SkwScript {

    /**
     * Drives the file name, e.g. mssql/table/ZDBCDF.sql on a slash system, so it must match the
     * annotation name.
     */
    protected static final String SCRIPT_NAME = "ZDBCDF";

    public static SkwScript get() {
        return new FormularioCondicionalCreateTableScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(FormularioCondicionalCreateTableScript.class, "oracle" + File.separator + "table"
                        + File.separator
                        + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(FormularioCondicionalCreateTableScript.class, "mssql" + File.separator + "table"
                        + File.separator
                        + SCRIPT_NAME + ".sql");
    }

}
