/*
 * Supplies the table-creation SQL for ZDBZBA on Oracle and SQL Server. Each dialect method loads a
 * .sql resource from its own folder. The @Script annotation registers the class with the
 * persistence framework as a TABLE script with execution mode SE_NAO_EXISTIR.
 */
package br.com.obsano.b2b.infrastructure.skw.database.scripts;

import br.com.obsano.b2b.infrastructure.skw.database.DatabaseSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBZBA", table = DatabaseSkwEntity.class, type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class DatabaseCreateTableScript extends SkwScript {

    /**
     * Must match the annotation's name, because it also forms the resource file name.
     */
    protected static final String SCRIPT_NAME = "ZDBZBA";

    public static SkwScript get() {
        return new DatabaseCreateTableScript();
    }

    @Override
    public String oracle() {
        // Joins the parts with File.separator; on Unix this gives oracle/table/ZDBZBA.sql.
        return loadSQLFromResource(DatabaseCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(DatabaseCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

}
