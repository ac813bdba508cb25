/*
 * Supplies the Oracle and SQL Server SQL that the @Script annotation registers as a TABLE script
 * for TabelaRelatorioParametroSkwEntity. Each dialect method loads a .sql resource relative to
 * this class from a dialect folder and a table folder, using SCRIPT_NAME as the file's base name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.parametro.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.parametro.TabelaRelatorioParametroSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaRelatorioParametroCreateTableScript.SCRIPT_NAME,
        table = TabelaRelatorioParametroSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaRelatorioParametroCreateTableScript extends SkwScript {

    /**
     * Serves both as the annotation's name and as the resource file's base name, so changing it
     * renames the script and the file it looks up.
     */
    protected static final String SCRIPT_NAME = "ZDBPRT";

    public static SkwScript get() {
        return new TabelaRelatorioParametroCreateTableScript();
    }

    @Override
    public String oracle() {
        // On a system whose separator is "/", this path resolves to oracle/table/ZDBPRT.sql.
        return loadSQLFromResource(TabelaRelatorioParametroCreateTableScript.class, "oracle" +
                File.separator + "table" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(TabelaRelatorioParametroCreateTableScript.class, "mssql" +
                File.separator + "table" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }
}
