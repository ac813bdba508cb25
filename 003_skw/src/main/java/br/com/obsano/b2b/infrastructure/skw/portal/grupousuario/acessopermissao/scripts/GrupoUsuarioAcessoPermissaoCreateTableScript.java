/*
 * Supplies the create-table SQL for ZDBGUP on Oracle and SQL Server. The annotation ties the
 * script to the access-permission entity and runs it under the SE_NAO_EXISTIR execution mode. Each
 * dialect method loads a resource file at a relative path built from the dialect folder, "table"
 * and the file name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.GrupoUsuarioAcessoPermissaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBGUP",
        table = GrupoUsuarioAcessoPermissaoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class GrupoUsuarioAcessoPermissaoCreateTableScript
        extends SkwScript {

    /**
     * Returns a new instance on each call.
     */
    public static SkwScript get() {
        return new GrupoUsuarioAcessoPermissaoCreateTableScript();
    }

    @Override
    public String oracle() {
        // Resolves oracle/table/ZDBGUP.sql relative to this class; msSql() differs only in the
        // first folder.
        return loadSQLFromResource(
                GrupoUsuarioAcessoPermissaoCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + "ZDBGUP.sql"
        );
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(
                GrupoUsuarioAcessoPermissaoCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + "ZDBGUP.sql"
        );
    }
}
