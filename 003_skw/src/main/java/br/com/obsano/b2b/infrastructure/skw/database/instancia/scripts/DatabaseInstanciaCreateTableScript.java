/*
 * Supplies the table-creation SQL for ZDBZBI. The @Script annotation registers it as a TABLE
 * script with execution type SE_NAO_EXISTIR, for both Oracle and SQL Server. Each dialect method
 * reads its statement from a resource that loadSQLFromResource locates through this class.
 */
package br.com.obsano.b2b.infrastructure.skw.database.instancia.scripts;

import br.com.obsano.b2b.infrastructure.skw.database.instancia.DatabaseInstanciaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = DatabaseInstanciaCreateTableScript.SCRIPT_NAME, table = DatabaseInstanciaSkwEntity.class, type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class DatabaseInstanciaCreateTableScript extends SkwScript {

    /**
     * Used both as the script name and as the resource file name. Where File.separator is a slash,
     * the Oracle file is oracle/table/ZDBZBI.sql.
     */
    protected static final String SCRIPT_NAME = "ZDBZBI";

    public static SkwScript get() {
        return new DatabaseInstanciaCreateTableScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(DatabaseInstanciaCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(DatabaseInstanciaCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

}
