/*
 * Registers a COLUMN script for TabelaRelatorioSkwEntity in Oracle and SQL Server forms, with each
 * dialect method reading its own .sql resource from a column folder relative to this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.TabelaRelatorioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaRelatorioColumnLocalExibicaoScript.SCRIPT_NAME,
        table = TabelaRelatorioSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaRelatorioColumnLocalExibicaoScript extends SkwScript {

    /**
     * Doubles as the resource base name; the hyphen is part of the file name, not a path
     * separator.
     */
    protected static final String SCRIPT_NAME = "ZDBRTB-LOCALEXIBICAO";

    public static SkwScript get() {
        return new TabelaRelatorioColumnLocalExibicaoScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(TabelaRelatorioColumnLocalExibicaoScript.class, "oracle" +
                File.separator + "column" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }

    @Override
    public String msSql() {
        // Builds the same path as oracle() apart from the first folder, giving
        // mssql/column/ZDBRTB-LOCALEXIBICAO.sql where the separator is "/".
        return loadSQLFromResource(TabelaRelatorioColumnLocalExibicaoScript.class, "mssql" +
                File.separator + "column" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }
}
