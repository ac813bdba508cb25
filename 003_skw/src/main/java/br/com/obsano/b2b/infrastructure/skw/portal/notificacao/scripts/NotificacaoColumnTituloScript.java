/*
 * Supplies the Oracle and SQL Server SQL for the COLUMN script ZDBNTF-TITULO on the
 * NotificacaoSkwEntity table, loading one resource per dialect through loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.NotificacaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = "ZDBNTF-TITULO",
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    table = NotificacaoSkwEntity.class,
    isOracle = true,
    isMsSQL = true
)
public class NotificacaoColumnTituloScript extends SkwScript {

    public static SkwScript get() {
        return new NotificacaoColumnTituloScript();
    }

    public String oracle() {
        return loadSQLFromResource(
            NotificacaoColumnTituloScript.class,
            "oracle" + File.separator + "column" + File.separator + "ZDBNTF-TITULO.sql"
        );
    }

    /**
     * The lookup is done against this class, with the mssql folder in place of oracle.
     */
    public String msSql() {
        return loadSQLFromResource(
            NotificacaoColumnTituloScript.class,
            "mssql" + File.separator + "column" + File.separator + "ZDBNTF-TITULO.sql"
        );
    }
}
