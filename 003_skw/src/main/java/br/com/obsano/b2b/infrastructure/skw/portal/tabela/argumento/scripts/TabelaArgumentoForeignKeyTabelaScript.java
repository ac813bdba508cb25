/*
 * Declares the foreign-key script that ties ZDBAGT to ZDBTAB, registered by the Script annotation
 * as a FOREIGN_KEY script for TabelaArgumentoSkwEntity on Oracle and SQL Server.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.argumento.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.argumento.TabelaArgumentoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaArgumentoForeignKeyTabelaScript.SCRIPT_NAME,
        table = TabelaArgumentoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaArgumentoForeignKeyTabelaScript extends SkwScript {

    protected final static String SCRIPT_NAME = "FK_ZDBAGT_ZDBTAB";

    public static SkwScript get() {
        return new TabelaArgumentoForeignKeyTabelaScript();
    }

    @Override
    public String oracle() {
        return LoadSql("oracle");
    }

    @Override
    public String msSql() {
        return LoadSql("mssql");
    }

    /**
     * Both dialects share this path builder, so only the leading folder differs, e.g.
     * mssql/foreignkey/FK_ZDBAGT_ZDBTAB.sql where File.separator is a slash.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(TabelaArgumentoForeignKeyTabelaScript.class,
                type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql"

        );
    }
}
