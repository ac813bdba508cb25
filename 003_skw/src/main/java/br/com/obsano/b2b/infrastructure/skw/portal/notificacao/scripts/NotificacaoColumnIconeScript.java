/*
 * Supplies the Oracle and SQL Server SQL for the COLUMN script ZDBNTF-ICONE on the
 * NotificacaoSkwEntity table; oracle() and msSql() differ only in the folder they read from.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.NotificacaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = "ZDBNTF-ICONE",
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    table = NotificacaoSkwEntity.class,
    isOracle = true,
    isMsSQL = true
)
public class NotificacaoColumnIconeScript extends SkwScript {
    public static SkwScript get() {
        return new NotificacaoColumnIconeScript();
    }

    public String oracle() {
        return loadSQLFromResource(
            NotificacaoColumnIconeScript.class,
            "oracle" + File.separator + "column" + File.separator + "ZDBNTF-ICONE.sql"
        );
    }

    public String msSql() {
        return loadSQLFromResource(
            NotificacaoColumnIconeScript.class, 
            "mssql" + File.separator + "column" + File.separator + "ZDBNTF-ICONE.sql"
        );
    }
}
