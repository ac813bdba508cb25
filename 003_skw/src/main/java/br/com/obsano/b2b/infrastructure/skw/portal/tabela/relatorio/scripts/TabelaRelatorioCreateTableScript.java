/*
 * Provides the Oracle and SQL Server SQL registered as a TABLE script for
 * TabelaRelatorioSkwEntity. Both methods read a .sql resource relative to this class from a
 * dialect folder and a table folder, named after SCRIPT_NAME. The foreign-key and column script
 * names in this document reuse the same ZDBRTB name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.TabelaRelatorioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaRelatorioCreateTableScript.SCRIPT_NAME,
        table = TabelaRelatorioSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaRelatorioCreateTableScript extends SkwScript {

    /**
     * Feeds both the annotation name and the resource file name.
     */
    protected static final String SCRIPT_NAME = "ZDBRTB";

    public static SkwScript get() {
        return new TabelaRelatorioCreateTableScript();
    }

    @Override
    public String oracle() {
        // With a "/" separator this reads oracle/table/ZDBRTB.sql.
        return loadSQLFromResource(TabelaRelatorioCreateTableScript.class, "oracle" +
                File.separator + "table" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(TabelaRelatorioCreateTableScript.class, "mssql" +
                File.separator + "table" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }
}
