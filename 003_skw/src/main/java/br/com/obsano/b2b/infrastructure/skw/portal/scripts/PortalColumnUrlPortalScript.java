/*
 * Declares a column script on the PortalSkwEntity table and returns its SQL Server or Oracle
 * statements. Each is read from a resource file located as "<dialect>/column/<SCRIPT_NAME>.sql"
 * relative to this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * This shares its table and execution mode with the other column scripts in the package.
 */
@Script(
    name = PortalColumnUrlPortalScript.SCRIPT_NAME,
    table = PortalSkwEntity.class,
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class PortalColumnUrlPortalScript extends SkwScript {

    /**
     * This value is used as both the script name and the .sql file stem.
     */
    protected static final String SCRIPT_NAME = "ZDBCGP-URLPORTAL";

    /**
     * Each call builds a fresh instance.
     */
    public static SkwScript get() {
        return new PortalColumnUrlPortalScript();
    }

    @Override
    public String msSql() {
        return this.loadSQLFromResource(
                PortalColumnUrlPortalScript.class,
                "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String oracle() {
        // Where File.separator is "/", the path is "oracle/column/ZDBCGP-URLPORTAL.sql".
        return this.loadSQLFromResource(
                PortalColumnUrlPortalScript.class,
                "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
