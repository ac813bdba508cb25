/*
 * Supplies SQL Server and Oracle SQL for a COLUMN script attached to TabelaSkwEntity. Both dialect
 * methods pass through one private loader that builds the resource path.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaColumnHistoricoPesquisaScript.SCRIPT_NAME,
        table = TabelaSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaColumnHistoricoPesquisaScript extends SkwScript {

    /**
     * Doubles as the annotation name and the .sql base name.
     */
    protected static final String SCRIPT_NAME = "ZDBTAB-HISTPESQ";

    public static SkwScript get() {
        return new TabelaColumnHistoricoPesquisaScript();
    }

    @Override
    public String msSql() {
        return LoadSql("mssql");
    }

    public String oracle() {
        return LoadSql("oracle");
    }

    /**
     * The type argument becomes the leading folder; "oracle" gives
     * oracle/column/ZDBTAB-HISTPESQ.sql with a "/" separator.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(TabelaColumnHistoricoPesquisaScript.class, type +
                File.separator + "column" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }
}
