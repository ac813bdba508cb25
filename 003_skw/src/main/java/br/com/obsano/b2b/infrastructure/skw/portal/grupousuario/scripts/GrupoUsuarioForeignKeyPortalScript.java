/*
 * Registers foreign key FK_ZDBGUS_ZDBCGP on the table mapped by GrupoUsuarioSkwEntity, for Oracle
 * and SQL Server, with execution type SE_NAO_EXISTIR. Both dialect methods share one loader that
 * differs only in the folder name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "FK_ZDBGUS_ZDBCGP", table = GrupoUsuarioSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class GrupoUsuarioForeignKeyPortalScript extends SkwScript {

    public static SkwScript get() {
        return new GrupoUsuarioForeignKeyPortalScript();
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
     * The type argument is the folder name. For example, "mssql" resolves to
     * mssql/foreignkey/FK_ZDBGUS_ZDBCGP.sql, joined with File.separator.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(GrupoUsuarioForeignKeyPortalScript.class, type + File.separator + "foreignkey" + File.separator + "FK_ZDBGUS_ZDBCGP.sql");
    }

}
