/*
 * Supplies the primary-key script for the table of TabelaCampoSkwEntity as Oracle and MS SQL text.
 * Each form is loaded from a resource in that dialect's primarykey folder, named after
 * SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaCampoPrimaryKeyScript.SCRIPT_NAME,
        table = TabelaCampoSkwEntity.class,
        type = Script.ScriptType.PRIMARY_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaCampoPrimaryKeyScript extends SkwScript {

    protected static final String SCRIPT_NAME = "PK_ZDBCTB1";

    public static SkwScript get() {
        return new TabelaCampoPrimaryKeyScript();
    }

    @Override
    public String oracle() {
        // Resolves to oracle/primarykey/PK_ZDBCTB1.sql where the separator is "/". The mssql form
        // differs only in its first folder.
        return loadSQLFromResource(TabelaCampoPrimaryKeyScript.class, "oracle" + File.separator + "primarykey" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(TabelaCampoPrimaryKeyScript.class, "mssql" + File.separator + "primarykey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
