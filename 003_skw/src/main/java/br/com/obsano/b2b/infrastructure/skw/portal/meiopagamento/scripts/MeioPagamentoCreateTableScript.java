/*
 * Supplies the create-table SQL for the MeioPagamentoSkwEntity table under the script name ZDBMPG,
 * with one resource file per database. The annotation flags both isOracle and isMsSQL, and
 * oracle() and msSql() each load their own dialect's file from the table folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.meiopagamento.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.meiopagamento.MeioPagamentoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = MeioPagamentoCreateTableScript.SCRIPT_NAME,
        table = MeioPagamentoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class MeioPagamentoCreateTableScript extends SkwScript {

    /**
     * Serves both as the annotation name and as the resource file name, so changing it changes
     * which .sql file is loaded.
     */
    protected static final String SCRIPT_NAME = "ZDBMPG";

    public static SkwScript get() {
        return new MeioPagamentoCreateTableScript();
    }

    @Override
    public String oracle() {
        return this.loadSQLFromResource(
                MeioPagamentoCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return this.loadSQLFromResource(
                MeioPagamentoCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

}
