/*
 * Declares the table-creation script for the VitrineSkwEntity table, run in SE_NAO_EXISTIR mode.
 * The Oracle and MS SQL methods each read a dialect-specific SQL resource under a table folder
 * named by SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.VitrineSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = VitrineCreateTableScript.SCRIPT_NAME
        , table = VitrineSkwEntity.class
        , type = Script.ScriptType.TABLE
        , execution = Script.ScriptExecutionType.SE_NAO_EXISTIR
        , isOracle = true
        , isMsSQL = true
)
public class VitrineCreateTableScript extends SkwScript {

    /**
     * Must match the ZDBVIT.sql resource names in both the oracle/table and mssql/table folders.
     */
    protected static final String SCRIPT_NAME = "ZDBVIT";

    public static SkwScript get () {
        return new VitrineCreateTableScript();
    }

    @Override
    public String oracle () {
        return loadSQLFromResource(VitrineCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(VitrineCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
