/*
 * Provides the SQL for TabelaSkwEntity in Oracle and SQL Server forms, registered as a TABLE
 * script. The column and foreign-key scripts for the same entity have names that contain this
 * SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaCreateTableScript.SCRIPT_NAME,
        table = TabelaSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaCreateTableScript extends SkwScript {

    /**
     * Serves as the resource base name as well as the annotation name.
     */
    protected static final String SCRIPT_NAME = "ZDBTAB";

    public static SkwScript get() {
        return new TabelaCreateTableScript();
    }

    @Override
    public String oracle() {
        // With a "/" separator this reads oracle/table/ZDBTAB.sql; msSql() differs only in the
        // first folder.
        return loadSQLFromResource(TabelaCreateTableScript.class, "oracle" +
                File.separator + "table" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(TabelaCreateTableScript.class, "mssql" +
                File.separator + "table" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }

}
