/*
 * Supplies the SQL that adds the FK_ZDBUPC_TGFPAR foreign key to the table of
 * UsuarioContatoSkwEntity, for Oracle and SQL Server. oracle() and msSql() both call LoadSql with
 * their dialect folder name. LoadSql builds dialect/foreignkey/FK_ZDBUPC_TGFPAR.sql and hands it
 * to the inherited loadSQLFromResource along with this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.UsuarioContatoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "FK_ZDBUPC_TGFPAR",
        table = UsuarioContatoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioContatoForeignKeyParceiroScript extends SkwScript {

    public static SkwScript get() {
        return new UsuarioContatoForeignKeyParceiroScript();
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
     * The type argument becomes the first path segment, so it must match a resource folder name;
     * only oracle and mssql are passed here.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(UsuarioContatoForeignKeyParceiroScript.class, type + File.separator + "foreignkey" + File.separator + "FK_ZDBUPC_TGFPAR.sql");
    }

}
