/*
 * Declares the create-table script for the ZDBGTB table and links it to TabelaAgrupamentoSkwEntity
 * through the Script annotation, which marks it as a TABLE script run with SE_NAO_EXISTIR on both
 * Oracle and SQL Server. Each dialect method reads its SQL text from a resource inside a folder
 * named after that dialect.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.agrupador.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.agrupador.TabelaAgrupamentoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaAgrupamentoCreateTableScript.SCRIPT_NAME,
        table = TabelaAgrupamentoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaAgrupamentoCreateTableScript extends SkwScript {

    protected final static String SCRIPT_NAME = "ZDBGTB";

    public static SkwScript get() {
        return new TabelaAgrupamentoCreateTableScript();
    }

    @Override
    public String oracle() {
        // The path is relative and built from SCRIPT_NAME, e.g. oracle/table/ZDBGTB.sql where
        // File.separator is a slash, so renaming the constant also changes which resource is
        // looked up.
        return loadSQLFromResource(TabelaAgrupamentoCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql"
        );
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(TabelaAgrupamentoCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql"
        );
    }

}
