/*
 * Supplies the SQL for the FK_ZDBNTD_ZDBNTF foreign key on the notification-recipient table,
 * registered through @Script as a FOREIGN_KEY script with mode SE_NAO_EXISTIR. oracle() and
 * msSql() differ only in the vendor folder they pass to LoadSql.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao.destinatario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.destinatario.NotificacaoDestinatarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "FK_ZDBNTD_ZDBNTF",
        table = NotificacaoDestinatarioSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class NotificacaoDestinatarioForeignKeyNotificacaoScript extends SkwScript {
    public static SkwScript get(){
        return new NotificacaoDestinatarioForeignKeyNotificacaoScript();
    }

    public String oracle(){
        return LoadSql("oracle");
    }

    public String msSql(){
        return LoadSql("mssql");
    }

    /**
     * Builds the resource path from vendor, folder and file, e.g.
     * mssql/foreignkey/FK_ZDBNTD_ZDBNTF.sql; the file name repeats the annotation name literally,
     * so both must change together.
     */
    private String LoadSql(String type){
        return loadSQLFromResource(
                NotificacaoDestinatarioForeignKeyNotificacaoScript.class,
                type + File.separator + "foreignkey" + File.separator + "FK_ZDBNTD_ZDBNTF.sql");
    }
}
