/*
 * Provides the SQL for the foreign key FK_ZDBZBC_ZDBZBA on table ZDBZBC, registered as a
 * FOREIGN_KEY script for Oracle and MS SQL with execution mode SE_NAO_EXISTIR. Both dialect
 * methods go through the private LoadSql helper, so they differ only in the resource folder.
 */
package br.com.obsano.b2b.infrastructure.skw.database.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.database.campo.DatabaseCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = DatabaseCampoForeignKeyPortalScript.SCRIPT_NAME,
        table = DatabaseCampoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class DatabaseCampoForeignKeyPortalScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBZBC_ZDBZBA";

    public static SkwScript get() {
        return new DatabaseCampoForeignKeyPortalScript();
    }

    @Override
    public String oracle() {
        return this.LoadSql("oracle");
    }

    @Override
    public String msSql() {
        return this.LoadSql("mssql");
    }

    /**
     * Builds the path as dialect/foreignkey/FK_ZDBZBC_ZDBZBA.sql. For example, "mssql" gives
     * "mssql/foreignkey/FK_ZDBZBC_ZDBZBA.sql" when the separator is "/".
     */
    private String LoadSql(final String type) {
        return loadSQLFromResource(DatabaseCampoForeignKeyPortalScript.class,
                type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
