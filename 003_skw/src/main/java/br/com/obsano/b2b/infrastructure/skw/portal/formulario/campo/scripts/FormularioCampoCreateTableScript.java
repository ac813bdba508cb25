/*
 * Supplies the create-table SQL for the ZDBCFR table, tied to FormularioCampoSkwEntity through the
 * @Script annotation, with one SQL file per database dialect. The annotation and the resource
 * paths both read SCRIPT_NAME, so the script name and the file name always match.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = FormularioCampoCreateTableScript.SCRIPT_NAME,
        table = FormularioCampoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isMsSQL = true,
        isOracle = true
)
public class FormularioCampoCreateTableScript extends SkwScript {
    /**
     * Serves as both the annotation's script name and the base of the SQL file name, so changing
     * it renames both at once.
     */
    protected static final String SCRIPT_NAME = "ZDBCFR";

    public static SkwScript get() {
        return new FormularioCampoCreateTableScript();
    }

    @Override
    public String oracle() {
        // Builds a path such as oracle/table/ZDBCFR.sql using the platform's File.separator; msSql
        // differs only in the leading folder.
        return loadSQLFromResource(
                FormularioCampoCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql"
        );
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(
                FormularioCampoCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql"
        );
    }
}
