/*
 * Declares the creation script for the ZDBZBH table of DatabaseChaveSkwEntity, run only if the
 * table does not exist, with variants for Oracle and SQL Server. Each variant loads its SQL text
 * from a classpath resource under a dialect folder.
 */
package br.com.obsano.b2b.infrastructure.skw.database.chave.scripts;

import br.com.obsano.b2b.infrastructure.skw.database.chave.DatabaseChaveSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBZBH",
        table = DatabaseChaveSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class DatabaseChaveCreateTableScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBZBH";

    public static SkwScript get() {
        return new DatabaseChaveCreateTableScript();
    }

    @Override
    public String oracle() {
        // Loads oracle/table/ZDBZBH.sql relative to this class; the path uses File.separator, so
        // the separator follows the host system.
        return loadSQLFromResource(DatabaseChaveCreateTableScript.class, "oracle" + File.separator
                + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(DatabaseChaveCreateTableScript.class, "mssql" + File.separator
                + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

}
