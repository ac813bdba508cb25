/*
 * Supplies the SQL that creates the PK_ZDBUPC primary key of the UsuarioContatoSkwEntity table,
 * for Oracle and SQL Server. Unlike the table and foreign-key scripts of the same entity, its
 * execution is SE_EXISTIR. Both dialect methods go through LoadSql, which reads
 * dialect/primarykey/PK_ZDBUPC.sql via the inherited loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.UsuarioContatoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "PK_ZDBUPC",
        table = UsuarioContatoSkwEntity.class,
        type = Script.ScriptType.PRIMARY_KEY,
        execution = Script.ScriptExecutionType.SE_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioContatoPrimaryKeyScript extends SkwScript {

    public static SkwScript get() {
        return new UsuarioContatoPrimaryKeyScript();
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
        return loadSQLFromResource(UsuarioContatoPrimaryKeyScript.class, type + File.separator + "primarykey" + File.separator + "PK_ZDBUPC.sql");
    }

}
