/*
 * Supplies the FOREIGN_KEY script FK_ZDBNTF_ZDBGUS on NotificacaoSkwEntity for Oracle and SQL
 * Server, with one private helper that builds the path for both dialects.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.NotificacaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "FK_ZDBNTF_ZDBGUS",
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        table = NotificacaoSkwEntity.class,
        isOracle = true,
        isMsSQL = true
)
public class NotificacaoForeignKeyGrupoUsuariosScript extends SkwScript {
    public static SkwScript get() {
        return new NotificacaoForeignKeyGrupoUsuariosScript();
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
     * The type argument is used as the top folder name ("oracle" or "mssql"), followed by
     * foreignkey and the fixed file name, all joined by File.separator.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(
                NotificacaoForeignKeyGrupoUsuariosScript.class,
                type + File.separator + "foreignkey" + File.separator + "FK_ZDBNTF_ZDBGUS.sql"
        );
    }
}
