/*
 * Supplies the SQL for the FOREIGN_KEY script FK_ZDBUAP_ZDBITM on the
 * UsuarioAcessoPermissaoSkwEntity table, with one version for Oracle and one for SQL Server.
 * oracle() and msSql() both go through LoadSql, which changes only the dialect folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.UsuarioAcessoPermissaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "FK_ZDBUAP_ZDBITM", table = UsuarioAcessoPermissaoSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class UsuarioAcessoPermissaoForeignKeyItemMenuScript extends SkwScript {

	protected static final String SCRIPT_NAME = "FK_ZDBUAP_ZDBITM";
	
	public static SkwScript get() {
        return new UsuarioAcessoPermissaoForeignKeyItemMenuScript();
    }

    @Override
    public String oracle() {
        return LoadSql("oracle");
    }

    @Override
    public String msSql() {
        return LoadSql("mssql");
    }

    private String LoadSql(String type) {
        // For type "mssql" this gives mssql/foreignkey/FK_ZDBUAP_ZDBITM.sql, with the platform
        // separator between the parts.
        return loadSQLFromResource(UsuarioAcessoPermissaoForeignKeyItemMenuScript.class, type + File.separator + "foreignkey"  + File.separator + SCRIPT_NAME + ".sql");
    }	
	
}
