/*
 * Registers the foreign key FK_ZDBDBC_ZDBDBA for DatabaseCampoSkwEntity on Oracle and MS SQL. Both
 * dialect methods go through LoadSql, which picks the folder by dialect name and reads the
 * statement from a resource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.database.campo.DatabaseCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = DatabaseCampoForeignKeyPortalScript.SCRIPT_NAME,
        table = DatabaseCampoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class DatabaseCampoForeignKeyPortalScript extends SkwScript {
    protected static final String SCRIPT_NAME = "FK_ZDBDBC_ZDBDBA";
    public static SkwScript get() {
        return new DatabaseCampoForeignKeyPortalScript();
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
     * Builds <type>/foreignkey/FK_ZDBDBC_ZDBDBA.sql with the platform separator, so the type
     * argument must match a resource folder name.
     */
    private String LoadSql(String type) {
        return this.loadSQLFromResource(DatabaseCampoForeignKeyPortalScript.class,
                type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
