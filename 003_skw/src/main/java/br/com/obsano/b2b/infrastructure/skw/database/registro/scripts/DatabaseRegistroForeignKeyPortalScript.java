/*
 * Declares the foreign-key script for the registro table on Oracle and SQL Server, run in
 * SE_NAO_EXISTIR mode. Both dialects read their SQL through one shared helper, and get returns a
 * new instance on each call.
 */
package br.com.obsano.b2b.infrastructure.skw.database.registro.scripts;

import br.com.obsano.b2b.infrastructure.skw.database.registro.DatabaseRegistroSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = DatabaseRegistroForeignKeyPortalScript.SCRIPT_NAME, table = DatabaseRegistroSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true, isMsSQL = true)
public class DatabaseRegistroForeignKeyPortalScript extends SkwScript {
    /**
     * The script name, reused as the SQL resource file name.
     */
    protected static final String SCRIPT_NAME = "FK_ZDBZBR_ZDBZBA";

    public static SkwScript get() {
        return new DatabaseRegistroForeignKeyPortalScript();
    }

    @Override
    public String oracle() {
        return LoadSql("oracle");
    }

    @Override
    public String msSql() {
        return LoadSql("mssql");
    }

    /**
     * Builds the path dialect/foreignkey/name.sql with the platform separator; for "mssql" this
     * gives mssql/foreignkey/FK_ZDBZBR_ZDBZBA.sql on Unix-like systems.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(DatabaseRegistroForeignKeyPortalScript.class,
                type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
