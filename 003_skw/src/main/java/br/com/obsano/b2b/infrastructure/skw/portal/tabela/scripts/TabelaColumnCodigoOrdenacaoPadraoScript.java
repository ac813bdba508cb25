/*
 * Provides SQL Server and Oracle SQL for a COLUMN script on TabelaSkwEntity. The two dialect
 * methods differ only in the first folder of the resource path built from SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaColumnCodigoOrdenacaoPadraoScript.SCRIPT_NAME,
        table = TabelaSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaColumnCodigoOrdenacaoPadraoScript extends SkwScript {

    /**
     * Shared by the annotation and both resource paths, so one edit renames the script and both of
     * its files.
     */
    protected static final String SCRIPT_NAME = "ZDBTAB-CODORTPAD";

    public static SkwScript get() {
        return new TabelaColumnCodigoOrdenacaoPadraoScript();
    }

    @Override
    public String msSql() {
        // With a "/" separator this reads mssql/column/ZDBTAB-CODORTPAD.sql.
        return loadSQLFromResource(TabelaColumnCodigoOrdenacaoPadraoScript.class, "mssql" +
                File.separator + "column" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }

    /**
     * Mirrors msSql(), reading from the oracle folder instead.
     */
    public String oracle() {
        return loadSQLFromResource(TabelaColumnCodigoOrdenacaoPadraoScript.class, "oracle" +
                File.separator + "column" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }
}
