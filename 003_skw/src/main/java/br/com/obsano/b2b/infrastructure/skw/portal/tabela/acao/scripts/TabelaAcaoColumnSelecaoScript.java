/*
 * Column script for the TabelaAcaoSkwEntity table that supplies dialect-specific SQL read from
 * resource files. The annotation marks it as a COLUMN script for Oracle and SQL Server with
 * SE_NAO_EXISTIR execution. get hands out a fresh instance, and each dialect method picks its own
 * folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaAcaoColumnSelecaoScript.SCRIPT_NAME,
        type = Script.ScriptType.COLUMN,
        table = TabelaAcaoSkwEntity.class,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaAcaoColumnSelecaoScript extends SkwScript {

    /**
     * Renaming this changes the registered name and the file looked up, since both read it.
     */
    protected static final String SCRIPT_NAME = "ZDBACT-SELECAO";

    public static SkwScript get() {
        return new TabelaAcaoColumnSelecaoScript();
    }

    public String msSql() {
        return loadSQLFromResource(TabelaAcaoColumnSelecaoScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    public String oracle() {
        // The Oracle variant resolves to "oracle/column/ZDBACT-SELECAO.sql" on Linux.
        return loadSQLFromResource(TabelaAcaoColumnSelecaoScript.class,"oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
