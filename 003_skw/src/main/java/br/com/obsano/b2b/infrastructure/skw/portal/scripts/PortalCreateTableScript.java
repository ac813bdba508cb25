/*
 * Declares the table-type script "ZDBCGP" for PortalSkwEntity and returns its Oracle or SQL Server
 * creation text, loaded from a dialect-specific resource under a "table" folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * The name "ZDBCGP" is written here and again in both file paths below, so a rename must change
 * all three.
 */
@Script(
    name = "ZDBCGP",
    table = PortalSkwEntity.class,
    type = Script.ScriptType.TABLE,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class PortalCreateTableScript extends SkwScript {

    /**
     * Each call returns a new instance, typed as SkwScript.
     */
    public static SkwScript get() {
        return new PortalCreateTableScript();
    }

    @Override
    public String oracle() {
        // Where File.separator is "/", the path is "oracle/table/ZDBCGP.sql".
        return this.loadSQLFromResource(
                PortalCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + "ZDBCGP.sql");
    }

    @Override
    public String msSql() {
        // This differs from the Oracle path only in its first folder.
        return this.loadSQLFromResource(
                PortalCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + "ZDBCGP.sql");
    }

}
