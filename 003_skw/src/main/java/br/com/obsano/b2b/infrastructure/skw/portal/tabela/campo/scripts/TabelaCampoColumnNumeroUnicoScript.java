/*
 * Holds a column script for the table of TabelaCampoSkwEntity in MS SQL form only. msSql() reads
 * it from mssql/column/ZDBCTB-NUCAMPO.sql when "/" is the separator.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * Unlike the other column scripts in this package, isOracle is false here, which matches this
 * class overriding msSql() but not oracle().
 */
@Script(
        name = TabelaCampoColumnNumeroUnicoScript.SCRIPT_NAME,
        table = TabelaCampoSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = false,
        isMsSQL = true
)
public class TabelaCampoColumnNumeroUnicoScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBCTB-NUCAMPO";

    public static SkwScript get() {
        return new TabelaCampoColumnNumeroUnicoScript();
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(TabelaCampoColumnNumeroUnicoScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
