/*
 * Supplies the SQL for the FOREIGN_KEY script FK_ZDBUAP_TGFPAR on the
 * UsuarioAcessoPermissaoSkwEntity table. Both dialect methods go through LoadSql, which changes
 * only the folder it reads from.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.UsuarioAcessoPermissaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "FK_ZDBUAP_TGFPAR", table = UsuarioAcessoPermissaoSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class UsuarioAcessoPermissaoForeignKeyParceiroScript extends SkwScript {

	public static SkwScript get() {
        return new UsuarioAcessoPermissaoForeignKeyParceiroScript();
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
        // The file name is written literally, so it must be kept in step with the @Script name.
        // For "oracle" it gives oracle/foreignkey/FK_ZDBUAP_TGFPAR.sql.
        return loadSQLFromResource(UsuarioAcessoPermissaoForeignKeyParceiroScript.class, type + File.separator + "foreignkey" + File.separator + "FK_ZDBUAP_TGFPAR.sql");
    }
	
}
