/*
 * Supplies the TABLE script for NotificacaoSkwEntity in Oracle and SQL Server; one constant holds
 * the name that both the annotation and the resource paths use.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.NotificacaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = NotificacaoCreateTableScript.SCRIPT_NAME,
    type = Script.ScriptType.TABLE,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    table = NotificacaoSkwEntity.class,
    isOracle = true,
    isMsSQL = true
)
public class NotificacaoCreateTableScript extends SkwScript {

    /**
     * This is a compile-time constant, so the annotation can use it, and the two resource paths
     * build on it as well; changing it renames the script and both SQL files together.
     */
    protected static final String SCRIPT_NAME = "ZDBNTF";

    public static SkwScript get() {
        return new NotificacaoCreateTableScript();
    }

    /**
     * Reads table/ZDBNTF.sql under the oracle folder, with the parts joined by File.separator.
     */
    public String oracle() {
        return loadSQLFromResource(
            NotificacaoCreateTableScript.class,
            "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql"
        );
    }

    public String msSql() {
        return loadSQLFromResource(
            NotificacaoCreateTableScript.class,
            "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql"
        );
    }
}
