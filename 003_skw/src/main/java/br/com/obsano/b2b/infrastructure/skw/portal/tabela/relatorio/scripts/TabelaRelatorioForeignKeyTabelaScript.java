/*
 * Provides a FOREIGN_KEY script for TabelaRelatorioSkwEntity in Oracle and SQL Server forms. Both
 * dialect methods route through one private loader, so only the first folder of the resource path
 * varies.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.TabelaRelatorioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaRelatorioForeignKeyTabelaScript.SCRIPT_NAME,
        table = TabelaRelatorioSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaRelatorioForeignKeyTabelaScript extends SkwScript {

    /**
     * Doubles as the .sql file's base name under each dialect's foreignkey folder.
     */
    protected static final String SCRIPT_NAME = "FK_ZDBRTB_ZDBTAB";

    public static SkwScript get() {
        return new TabelaRelatorioForeignKeyTabelaScript();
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
     * For "oracle" and a "/" separator, the path is oracle/foreignkey/FK_ZDBRTB_ZDBTAB.sql.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(TabelaRelatorioForeignKeyTabelaScript.class, type +
                File.separator + "foreignkey" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }
}
