/*
 * Supplies the SQL that adds the FK_ZDBUPC_ZDBUSU foreign key to the table of
 * UsuarioContatoSkwEntity, for Oracle and SQL Server, as a FOREIGN_KEY script marked
 * SE_NAO_EXISTIR. Both dialect methods delegate to LoadSql, which joins the dialect folder,
 * foreignkey and the file name with File.separator and loads that resource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.UsuarioContatoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "FK_ZDBUPC_ZDBUSU",
        table = UsuarioContatoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioContatoForeignKeyUsuarioScript extends SkwScript {

    /**
     * Returns a fresh script instance per call.
     */
    public static SkwScript get() {
        return new UsuarioContatoForeignKeyUsuarioScript();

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
        return loadSQLFromResource(UsuarioContatoForeignKeyUsuarioScript.class, type + File.separator + "foreignkey" + File.separator + "FK_ZDBUPC_ZDBUSU.sql");
    }

}
