/*
 * Creation script for the form table, registered with execution type SE_NAO_EXISTIR for Oracle and
 * SQL Server. Each dialect method loads its SQL from the dialect folder, then "table", then
 * SCRIPT_NAME plus ".sql", for example mssql/table/ZDBFRM.sql where the separator is "/".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = FormularioCreateTableScript.SCRIPT_NAME,
        table = FormularioSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class FormularioCreateTableScript extends SkwScript {

    /**
     * Used both as the annotation name and as the SQL resource file name.
     */
    protected static final String SCRIPT_NAME = "ZDBFRM";

    public static SkwScript get() {
        return new FormularioCreateTableScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(FormularioCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(FormularioCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
