/*
 * Gives the column script ZDBCTB-TRANSFTEXTO for the table of TabelaCampoSkwEntity in Oracle and
 * MS SQL forms. msSql() and oracle() build the same relative path with a different first folder
 * and return the loaded text.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaCampoColumnTransformacaoTextoScript.SCRIPT_NAME,
        table = TabelaCampoSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaCampoColumnTransformacaoTextoScript extends SkwScript {

    /**
     * The annotation and both resource paths share this value, so the .sql files must be named
     * ZDBCTB-TRANSFTEXTO.sql under mssql/column and under oracle/column.
     */
    protected static final String SCRIPT_NAME = "ZDBCTB-TRANSFTEXTO";

    public static SkwScript get() {
        return new TabelaCampoColumnTransformacaoTextoScript();
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(TabelaCampoColumnTransformacaoTextoScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(TabelaCampoColumnTransformacaoTextoScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
