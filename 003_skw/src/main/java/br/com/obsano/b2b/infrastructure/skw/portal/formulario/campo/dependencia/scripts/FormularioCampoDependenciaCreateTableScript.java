/*
 * Supplies the DDL that creates the table behind FormularioCampoDependenciaSkwEntity. The @Script
 * annotation registers it as a table script for both Oracle and SQL Server. Each dialect method
 * reads a .sql resource named after SCRIPT_NAME from that dialect's own folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.dependencia.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.dependencia.FormularioCampoDependenciaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = FormularioCampoDependenciaCreateTableScript.SCRIPT_NAME,
        table = FormularioCampoDependenciaSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class FormularioCampoDependenciaCreateTableScript extends SkwScript {
    /**
     * This constant also forms the resource file name, so both dialect files must be named
     * ZDBDCF.sql.
     */
    protected static final String SCRIPT_NAME = "ZDBDCF";

    public static SkwScript get(){
        return new FormularioCampoDependenciaCreateTableScript();
    }

    public String oracle() {
        final String sqlFileName =
                SCRIPT_NAME +
                        ".sql";
        // The path is relative: with a slash separator this reads oracle/table/ZDBDCF.sql, and
        // msSql builds the same path under mssql.
        return loadSQLFromResource(
                FormularioCampoDependenciaCreateTableScript.class,
                "oracle"+  File.separator +"table" + File.separator + sqlFileName);
    }

    public String msSql() {
        final String sqlFileName =
                SCRIPT_NAME +
                        ".sql";
        return loadSQLFromResource(
                FormularioCampoDependenciaCreateTableScript.class,
                "mssql"+  File.separator +"table" + File.separator + sqlFileName);
    }

}
