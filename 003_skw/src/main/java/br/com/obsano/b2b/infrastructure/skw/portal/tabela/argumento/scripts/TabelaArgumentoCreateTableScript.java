/*
 * Declares the create-table script for the ZDBAGT table and links it to TabelaArgumentoSkwEntity
 * through the Script annotation, which marks it as a TABLE script run with SE_NAO_EXISTIR on both
 * Oracle and SQL Server. Each dialect method reads its SQL text from a resource inside a folder
 * named after that dialect.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.argumento.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.argumento.TabelaArgumentoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaArgumentoCreateTableScript.SCRIPT_NAME,
        table = TabelaArgumentoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaArgumentoCreateTableScript extends SkwScript {

    protected final static String SCRIPT_NAME = "ZDBAGT";

    public static SkwScript get() {
        return new TabelaArgumentoCreateTableScript();
    }

    @Override
    public String oracle() {
        // The path is relative and built from SCRIPT_NAME, e.g. oracle/table/ZDBAGT.sql where
        // File.separator is a slash, so renaming the constant also changes which resource is
        // looked up.
        return loadSQLFromResource(TabelaArgumentoCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql"
        );
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(TabelaArgumentoCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql"
        );
    }

}
