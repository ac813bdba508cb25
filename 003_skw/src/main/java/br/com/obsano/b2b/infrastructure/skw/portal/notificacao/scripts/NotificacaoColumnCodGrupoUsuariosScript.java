/*
 * Supplies the Oracle and SQL Server SQL for the COLUMN script ZDBNTF-CODGUS on the
 * NotificacaoSkwEntity table: the @Script annotation carries its metadata, get() returns a new
 * instance, and oracle() and msSql() each read a resource through the inherited
 * loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.NotificacaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
    name = "ZDBNTF-CODGUS",
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    table = NotificacaoSkwEntity.class,
    isOracle = true,
    isMsSQL = true
)
public class NotificacaoColumnCodGrupoUsuariosScript extends SkwScript {

    public static SkwScript get() {
        return new NotificacaoColumnCodGrupoUsuariosScript();
    }

    public String oracle() {
        return loadSQLFromResource(
            NotificacaoColumnCodGrupoUsuariosScript.class,
            "oracle" + File.separator + "column" + File.separator + "ZDBNTF-CODGUS.sql"
        );
    }

    /**
     * Same lookup as oracle(), but under the mssql folder, so each dialect needs its own
     * ZDBNTF-CODGUS.sql file.
     */
    public String msSql() {
        return loadSQLFromResource(
            NotificacaoColumnCodGrupoUsuariosScript.class,
            "mssql" + File.separator + "column" + File.separator + "ZDBNTF-CODGUS.sql"
        );
    }
}
