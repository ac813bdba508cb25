/*
 * Declares the FK_ZDBZBH_ZDBZBA foreign key script for DatabaseChaveSkwEntity, applied only if it
 * does not exist, for Oracle and SQL Server. Both dialect methods delegate to one loader that
 * differs only in the top-level folder.
 */
package br.com.obsano.b2b.infrastructure.skw.database.chave.scripts;

import br.com.obsano.b2b.infrastructure.skw.database.chave.DatabaseChaveSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "FK_ZDBZBH_ZDBZBA",
        table = DatabaseChaveSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class DatabaseChaveForeignKeyPortalScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBZBH_ZDBZBA";

    public static SkwScript get() {
        return new DatabaseChaveForeignKeyPortalScript();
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
     * Resolves <type>/foreignkey/FK_ZDBZBH_ZDBZBA.sql relative to this class. Type "oracle" or
     * "mssql" selects the dialect folder.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(DatabaseChaveForeignKeyPortalScript.class, type + File.separator + "foreignkey"
                + File.separator + SCRIPT_NAME + ".sql");
    }
}
