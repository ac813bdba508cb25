/*
 * Supplies the SQL that adds a column to ZDBOCT on Oracle and SQL Server, with execution type
 * SE_NAO_EXISTIR. oracle and msSql differ only in the first folder of the resource path, oracle or
 * mssql, followed by column and ZDBOCT-CODCTB.sql, and both pass this class to
 * loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes.TabelaCampoOpcaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = TabelaCampoOpcaoColumnNumeroUnicoScript.SCRIPT_NAME,
    table = TabelaCampoOpcaoSkwEntity.class,
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class TabelaCampoOpcaoColumnNumeroUnicoScript extends SkwScript {
    /**
     * Also serves as the resource file name, so renaming it means renaming both .sql files.
     */
    protected static final String SCRIPT_NAME = "ZDBOCT-CODCTB";

    public static SkwScript get() {
        return new TabelaCampoOpcaoColumnNumeroUnicoScript();
    }

    @Override
    public String oracle() {
        return this.loadSQLFromResource(TabelaCampoOpcaoColumnNumeroUnicoScript.class, "oracle" + File.separator +
            "column" + File.separator
            + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return this.loadSQLFromResource(TabelaCampoOpcaoColumnNumeroUnicoScript.class, "mssql" + File.separator +
            "column" + File.separator
            + SCRIPT_NAME + ".sql");
    }
}
