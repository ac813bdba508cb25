/*
 * Supplies the SQL that creates table ZDBOCT, with execution type SE_NAO_EXISTIR, on Oracle and
 * SQL Server. Each method passes this class and the path oracle or mssql, then table, then
 * ZDBOCT.sql to loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes.TabelaCampoOpcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = TabelaCampoOpcaoCreateTableScript.SCRIPT_NAME,
    table = TabelaCampoOpcaoSkwEntity.class,
    type = Script.ScriptType.TABLE,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class TabelaCampoOpcaoCreateTableScript extends SkwScript {
    protected static final String SCRIPT_NAME = "ZDBOCT";

    public static SkwScript get() {
        return new TabelaCampoOpcaoCreateTableScript();
    }

    @Override
    public String oracle() {
        return this.loadSQLFromResource(TabelaCampoOpcaoCreateTableScript.class, "oracle" + File.separator +
            "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return this.loadSQLFromResource(TabelaCampoOpcaoCreateTableScript.class, "mssql" + File.separator +
            "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
