/*
 * Column script bound to TabelaAcaoSkwEntity and flagged for Oracle and SQL Server with the
 * SE_NAO_EXISTIR execution type. The two dialect methods differ only in the leading folder of the
 * resource path. Each reads its SQL text from a file named after SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaAcaoColumnRegraScript.SCRIPT_NAME,
        type = Script.ScriptType.COLUMN,
        table = TabelaAcaoSkwEntity.class,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaAcaoColumnRegraScript extends SkwScript {

    /**
     * The annotation name and the resource file name both come from this constant.
     */
    protected static final String SCRIPT_NAME = "ZDBACT-REGRA";

    public static SkwScript get() {
        return new TabelaAcaoColumnRegraScript();
    }

    public String msSql() {
        // Builds "mssql", "column" and "ZDBACT-REGRA.sql" joined by the platform separator, so on
        // Linux the path is "mssql/column/ZDBACT-REGRA.sql".
        return loadSQLFromResource(TabelaAcaoColumnRegraScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    public String oracle() {
        return loadSQLFromResource(TabelaAcaoColumnRegraScript.class,"oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
