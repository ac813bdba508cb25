/*
 * Registers a COLUMN script for TabelaSkwEntity that the annotation marks for SQL Server only, so
 * msSql() is the only dialect method overridden.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * isOracle = false lines up with the absence of an oracle() method in this class.
 */
@Script(
        name = TabelaColumnNumeroUnicoInstanciaScript.SCRIPT_NAME,
        table = TabelaSkwEntity.class,
        isOracle = false,
        isMsSQL = true,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR
)
public class TabelaColumnNumeroUnicoInstanciaScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBTAB-NUINSTANCIA";

    public static SkwScript get() {
        return new TabelaColumnNumeroUnicoInstanciaScript();
    }

    @Override
    public String msSql() {
        return LoadSql("mssql");
    }

    /**
     * Takes a folder name, though only "mssql" is passed; that call reads
     * mssql/column/ZDBTAB-NUINSTANCIA.sql with a "/" separator.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(TabelaColumnNumeroUnicoInstanciaScript.class, type +
                File.separator + "column" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }
}
