/*
 * Registers the SQL that creates the ZDBDBC table for DatabaseCampoSkwEntity on both Oracle and MS
 * SQL, run under the SE_NAO_EXISTIR execution mode. Each dialect method reads its statement from a
 * resource file named after SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.database.campo.DatabaseCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = DatabaseCampoCreateTableScript.SCRIPT_NAME,
        table = DatabaseCampoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true, isMsSQL = true)
public class DatabaseCampoCreateTableScript extends SkwScript {
    protected static final String SCRIPT_NAME = "ZDBDBC";
    public static SkwScript get() {
        return new DatabaseCampoCreateTableScript();
    }
    @Override
    public String oracle() {
        // With '/' as the separator this resolves to oracle/table/ZDBDBC.sql, and msSql() differs
        // only in its first folder.
        return this.loadSQLFromResource(DatabaseCampoCreateTableScript.class, "oracle" + File.separator
                + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
    @Override
    public String msSql() {
        return this.loadSQLFromResource(DatabaseCampoCreateTableScript.class, "mssql" + File.separator
                + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
