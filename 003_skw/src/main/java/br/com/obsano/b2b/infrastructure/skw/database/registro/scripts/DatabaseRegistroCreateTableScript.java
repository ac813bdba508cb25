/*
 * Declares the create-table script for the registro entity's table on Oracle and SQL Server, run
 * in SE_NAO_EXISTIR mode. Each dialect method reads its SQL from a bundled resource named after
 * the table, and get returns a new instance on every call.
 */
package br.com.obsano.b2b.infrastructure.skw.database.registro.scripts;

import br.com.obsano.b2b.infrastructure.skw.database.registro.DatabaseRegistroSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = DatabaseRegistroCreateTableScript.SCRIPT_NAME, table = DatabaseRegistroSkwEntity.class,
        type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true, isMsSQL = true)
public class DatabaseRegistroCreateTableScript extends SkwScript {
    /**
     * Used both as the script name and as the SQL file name.
     */
    protected static final String SCRIPT_NAME = "ZDBZBR";
    public static SkwScript get() {
        return new DatabaseRegistroCreateTableScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(DatabaseRegistroCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(DatabaseRegistroCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
