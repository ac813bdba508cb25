/*
 * Registers a COLUMN script for TabelaRelatorioSkwEntity that the annotation flags for SQL Server
 * only, so msSql() is the only dialect method overridden and only an mssql resource is read.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.TabelaRelatorioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * isOracle = false matches the absence of an oracle() override in this class.
 */
@Script(
        name = TabelaRelatorioColumnRelatorioScript.SCRIPT_NAME,
        table = TabelaRelatorioSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        isOracle = false,
        isMsSQL = true,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR
)
public class TabelaRelatorioColumnRelatorioScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBRTB-NURFE";

    public static SkwScript get() {
        return new TabelaRelatorioColumnRelatorioScript();
    }

    @Override
    public String msSql() {
        // Reads mssql/column/ZDBRTB-NURFE.sql when the separator is "/".
        return loadSQLFromResource(TabelaRelatorioColumnRelatorioScript.class, "mssql" +
                File.separator + "column" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }

}
