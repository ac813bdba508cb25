/*
 * Supplies the Oracle and SQL Server column script named ZDBORT-CODCTB for the table of
 * TabelaOrdenacaoSkwEntity, run with execution SE_NAO_EXISTIR; get() returns a new instance, and
 * msSql() and oracle() both delegate to loadSql, which reads the dialect's SQL text from a
 * classpath resource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaOrdenacaoColumnTabelaCampoScript.SCRIPT_NAME,
        table = TabelaOrdenacaoSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaOrdenacaoColumnTabelaCampoScript extends SkwScript {
    protected static final String SCRIPT_NAME = "ZDBORT-CODCTB";

    public static SkwScript get() {
        return new TabelaOrdenacaoColumnTabelaCampoScript();
    }

    @Override
    public String msSql() {
        return loadSql("mssql");
    }

    @Override
    public String oracle() {
        return loadSql("oracle");
    }

    private String loadSql(final String type) {
        // For "oracle" this resolves, on a Unix-like system, to oracle/column/ZDBORT-CODCTB.sql;
        // File.separator makes the separator depend on the running platform.
        return loadSQLFromResource(TabelaOrdenacaoColumnTabelaCampoScript.class, type + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
