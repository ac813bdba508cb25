/*
 * Registers a FOREIGN_KEY script for TabelaSkwEntity in both dialects, with oracle() and msSql()
 * each handing their folder name to one private loader.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaForeignKeyFormularioNovoRegistroScript.SCRIPT_NAME,
        table = TabelaSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaForeignKeyFormularioNovoRegistroScript extends SkwScript {

    /**
     * Also names the .sql file under each dialect's foreignkey folder.
     */
    protected static final String SCRIPT_NAME = "FK_ZDBTAB_ZDBFRM";

    public static SkwScript get() {
        return new TabelaForeignKeyFormularioNovoRegistroScript();
    }

    @Override
    public String oracle() {
        return loadSql("oracle");
    }

    @Override
    public String msSql() {
        return loadSql("mssql");
    }

    /**
     * For "oracle" and a "/" separator, the path is oracle/foreignkey/FK_ZDBTAB_ZDBFRM.sql; the
     * argument must match the folder name exactly.
     */
    private String loadSql(String type) {
        return loadSQLFromResource(TabelaForeignKeyFormularioNovoRegistroScript.class, type +
                File.separator + "foreignkey" +
                File.separator + SCRIPT_NAME +
                ".sql");
    }
}
