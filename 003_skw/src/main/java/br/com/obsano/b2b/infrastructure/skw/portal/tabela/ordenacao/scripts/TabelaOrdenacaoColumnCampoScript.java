/*
 * Supplies the Oracle and SQL Server column script named ZDBORT-NUCAMPO for the table of
 * TabelaOrdenacaoSkwEntity, with execution SE_EXISTIR, unlike the other column script here, which
 * uses SE_NAO_EXISTIR; get() returns a new instance, and each dialect method reads its SQL text
 * from a classpath resource through loadSql.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaOrdenacaoColumnCampoScript.SCRIPT_NAME,
        table = TabelaOrdenacaoSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaOrdenacaoColumnCampoScript extends SkwScript {
    protected static final String SCRIPT_NAME = "ZDBORT-NUCAMPO";

    public static SkwScript get() {
        return new TabelaOrdenacaoColumnCampoScript();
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
        // The path is joined with File.separator, so on a Unix-like system "mssql" gives
        // mssql/column/ZDBORT-NUCAMPO.sql, while on Windows the separators are backslashes.
        return loadSQLFromResource(TabelaOrdenacaoColumnCampoScript.class, type + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
