/*
 * Supplies the SQL of a FOREIGN_KEY script that the @Script annotation attaches to
 * TabelaRelatorioParametroSkwEntity, in Oracle and SQL Server forms. Both dialect methods delegate
 * to one private loader, so the two paths differ only in the leading folder name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.parametro.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.parametro.TabelaRelatorioParametroSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaRelatorioParametroForeignKeyTabelaRelatorioScript.SCRIPT_NAME,
        table = TabelaRelatorioParametroSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaRelatorioParametroForeignKeyTabelaRelatorioScript extends SkwScript {

    /**
     * Also the base name of the .sql resource, so the annotation name and the file name stay in
     * step.
     */
    protected static final String SCRIPT_NAME = "FK_ZDBPRT_ZDBRTB";

    public static SkwScript get() {
        return new TabelaRelatorioParametroForeignKeyTabelaRelatorioScript();
    }

    @Override
    public String oracle() {
        return LoadSql("oracle");
    }

    @Override
    public String msSql() {
        return LoadSql("mssql");
    }

    /**
     * The type argument becomes the first folder and must match its name exactly; "mssql" yields
     * mssql/foreignkey/FK_ZDBPRT_ZDBRTB.sql with a "/" separator.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(TabelaRelatorioParametroForeignKeyTabelaRelatorioScript.class, type +
                File.separator + "foreignkey" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }
}
