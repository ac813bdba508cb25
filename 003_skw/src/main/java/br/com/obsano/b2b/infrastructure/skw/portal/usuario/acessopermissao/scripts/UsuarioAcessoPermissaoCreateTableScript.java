/*
 * Supplies the SQL that creates the table of UsuarioAcessoPermissaoSkwEntity, with one script for
 * Oracle and one for SQL Server. The @Script annotation registers it as a TABLE script named
 * ZDBUAP with execution mode SE_NAO_EXISTIR.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.UsuarioAcessoPermissaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBUAP", table = UsuarioAcessoPermissaoSkwEntity.class, type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class UsuarioAcessoPermissaoCreateTableScript extends SkwScript {

    public static SkwScript get() {
        return new UsuarioAcessoPermissaoCreateTableScript();
    }

    @Override
    public String oracle() {
        // Both dialects read a file named ZDBUAP.sql, each from its own folder. The parts are
        // joined with the platform's File.separator, giving oracle/table/ZDBUAP.sql on Unix-like
        // systems.
        return loadSQLFromResource(UsuarioAcessoPermissaoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + "ZDBUAP.sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(UsuarioAcessoPermissaoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + "ZDBUAP.sql");
    }

}
