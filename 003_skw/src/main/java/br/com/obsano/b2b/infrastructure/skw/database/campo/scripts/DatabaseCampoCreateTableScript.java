/*
 * Provides the dialect-specific SQL that creates table ZDBZBC for DatabaseCampoSkwEntity. The
 * class is registered as a TABLE script for Oracle and MS SQL with execution mode SE_NAO_EXISTIR,
 * and each dialect method reads its statement from a classpath resource.
 */
package br.com.obsano.b2b.infrastructure.skw.database.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.database.campo.DatabaseCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = DatabaseCampoCreateTableScript.SCRIPT_NAME,
        table = DatabaseCampoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class DatabaseCampoCreateTableScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBZBC";

    public static SkwScript get() {
        return new DatabaseCampoCreateTableScript();
    }

    @Override
    public String oracle() {
        // With a "/" separator, this loads "oracle/table/ZDBZBC.sql", and msSql() loads the
        // matching "mssql" path.
        return loadSQLFromResource(DatabaseCampoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(DatabaseCampoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
