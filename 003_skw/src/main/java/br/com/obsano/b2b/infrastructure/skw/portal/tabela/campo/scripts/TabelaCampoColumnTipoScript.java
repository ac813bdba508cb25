/*
 * Supplies the Oracle and MS SQL text for the column script ZDBCTB-TIPO on the table of
 * TabelaCampoSkwEntity, each read from its own class-path resource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaCampoColumnTipoScript.SCRIPT_NAME,
        table = TabelaCampoSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaCampoColumnTipoScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBCTB-TIPO";

    public static SkwScript get() {
        return new TabelaCampoColumnTipoScript();
    }

    @Override
    public String msSql() {
        // The path is built on each call with File.separator, so on a "/" system it is
        // mssql/column/ZDBCTB-TIPO.sql and on a "\" system the backslash form.
        return loadSQLFromResource(TabelaCampoColumnTipoScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String oracle() {
        // Follows the same pattern with the oracle folder, so both resources must exist under the
        // same base name.
        return loadSQLFromResource(TabelaCampoColumnTipoScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
