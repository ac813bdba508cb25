/*
 * Declares one column-type script bound to the PortalSkwEntity table, and returns its SQL Server
 * or Oracle text, each read from a resource file whose name comes from SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * The annotation's name and the resource file stem both come from SCRIPT_NAME, so the registered
 * script name and the loaded file match.
 */
@Script(
    name = PortalColumnMsgWhatsappScript.SCRIPT_NAME,
    table = PortalSkwEntity.class,
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class PortalColumnMsgWhatsappScript extends SkwScript {

    /**
     * This must stay a compile-time constant because the annotation reads it.
     */
    protected static final String SCRIPT_NAME = "ZDBCGP-MSGWHATSAPP";

    public static SkwScript get() {
        return new PortalColumnMsgWhatsappScript();
    }

    @Override
    public String msSql() {
        // Where File.separator is "/", the path is "mssql/column/ZDBCGP-MSGWHATSAPP.sql".
        return this.loadSQLFromResource(
                PortalColumnMsgWhatsappScript.class,
                "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String oracle() {
        return this.loadSQLFromResource(
                PortalColumnMsgWhatsappScript.class,
                "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
