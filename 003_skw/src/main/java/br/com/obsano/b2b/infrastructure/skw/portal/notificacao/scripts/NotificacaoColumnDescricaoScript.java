/*
 * Supplies the Oracle and SQL Server SQL for the COLUMN script ZDBNTF-DESCRICAO on the
 * NotificacaoSkwEntity table, reading one resource per dialect through the inherited
 * loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.NotificacaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = "ZDBNTF-DESCRICAO",
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    table = NotificacaoSkwEntity.class,
    isOracle = true,
    isMsSQL = true
)
public class NotificacaoColumnDescricaoScript extends SkwScript {
    public static SkwScript get() {
        return new NotificacaoColumnDescricaoScript();
    }

    /**
     * The path joins the dialect folder, "column" and the script name with File.separator and is
     * passed to loadSQLFromResource together with this class.
     */
    public String oracle() {
        return loadSQLFromResource(
            NotificacaoColumnDescricaoScript.class,
            "oracle" + File.separator + "column" + File.separator + "ZDBNTF-DESCRICAO.sql"
        );
    }

    public String msSql() {
        return loadSQLFromResource(
            NotificacaoColumnDescricaoScript.class,
            "mssql" + File.separator + "column" + File.separator + "ZDBNTF-DESCRICAO.sql"
        );
    }
}
