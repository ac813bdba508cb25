/*
 * Supplies the SQL for the FOREIGN_KEY script FK_ZDBUAP_ZDBUSU on the
 * UsuarioAcessoPermissaoSkwEntity table. oracle() and msSql() both delegate to LoadSql with their
 * dialect folder name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.UsuarioAcessoPermissaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "FK_ZDBUAP_ZDBUSU", table = UsuarioAcessoPermissaoSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class UsuarioAcessoPermissaoForeignKeyUsuarioScript extends SkwScript {

	public static SkwScript get() {
        return new UsuarioAcessoPermissaoForeignKeyUsuarioScript();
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
        // The file name is written literally and matches the @Script name. For "mssql" it gives
        // mssql/foreignkey/FK_ZDBUAP_ZDBUSU.sql.
        return loadSQLFromResource(UsuarioAcessoPermissaoForeignKeyUsuarioScript.class, type + File.separator + "foreignkey" + File.separator + "FK_ZDBUAP_ZDBUSU.sql");
    }
	
}
