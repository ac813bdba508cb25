/*
 * Provides a column script for the table of TabelaCampoSkwEntity in two SQL dialects. Each dialect
 * method joins the dialect folder, the column folder and SCRIPT_NAME into a resource path and
 * returns the text loaded from it.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaCampoColumnIconeScript.SCRIPT_NAME,
        table = TabelaCampoSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaCampoColumnIconeScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBCTB-ICONE";

    /**
     * Returns a new instance on each call, so callers never share one object through it.
     */
    public static SkwScript get() {
        return new TabelaCampoColumnIconeScript();
    }

    @Override
    public String msSql() {
        // For example, this is mssql/column/ZDBCTB-ICONE.sql where the separator is "/".
        return loadSQLFromResource(TabelaCampoColumnIconeScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(TabelaCampoColumnIconeScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
