/*
 * Provides the create-table SQL for ZDBPAF, the table of FormularioArgumentoSkwEntity, for Oracle
 * and SQL Server by reading one resource file per database. The @Script annotation marks it as a
 * TABLE script with execution SE_NAO_EXISTIR.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.argumento.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.argumento.FormularioArgumentoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBPAF", table = FormularioArgumentoSkwEntity.class, type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class FormularioArgumentoCreateTableScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBPAF";

    public static SkwScript get() {
        return new FormularioArgumentoCreateTableScript();
    }

    @Override
    public String oracle() {
        // The resource path is assembled with File.separator, so on Unix it reads
        // oracle/table/ZDBPAF.sql, and on Windows the same path with backslashes; msSql differs
        // only in the mssql folder.
        return loadSQLFromResource(FormularioArgumentoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(FormularioArgumentoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
