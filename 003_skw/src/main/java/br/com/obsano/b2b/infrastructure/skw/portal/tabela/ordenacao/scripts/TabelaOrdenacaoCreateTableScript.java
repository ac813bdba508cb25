/*
 * Supplies the Oracle and SQL Server script of type TABLE named ZDBORT for the table of
 * TabelaOrdenacaoSkwEntity, run with execution SE_NAO_EXISTIR. Unlike the column scripts, each
 * dialect method builds its resource path inline, under a "table" folder instead of "column", and
 * loads the SQL text from the classpath.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaOrdenacaoCreateTableScript.SCRIPT_NAME,
        table = TabelaOrdenacaoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaOrdenacaoCreateTableScript extends SkwScript {
    protected static final String SCRIPT_NAME = "ZDBORT";

    public static SkwScript get() {
        return new TabelaOrdenacaoCreateTableScript();
    }

    @Override
    public String oracle() {
        // On a Unix-like system this reads oracle/table/ZDBORT.sql; the separator comes from
        // File.separator, so it changes with the platform.
        return loadSQLFromResource(TabelaOrdenacaoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(TabelaOrdenacaoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
