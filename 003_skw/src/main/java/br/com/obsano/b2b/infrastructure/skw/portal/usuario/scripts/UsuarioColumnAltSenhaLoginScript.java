/*
 * Supplies the SQL that adds a column to the table mapped by PortalUsuarioSkwEntity, in Oracle and
 * MS SQL forms read from resources. The annotation marks it as a COLUMN script with execution mode
 * SE_NAO_EXISTIR and flags both dialects. Each dialect method joins its dialect folder, "column"
 * and SCRIPT_NAME into the path.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = UsuarioColumnAltSenhaLoginScript.SCRIPT_NAME,
        table = PortalUsuarioSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioColumnAltSenhaLoginScript extends SkwScript {

    /**
     * The same value is the base of the resource file name, so changing it changes which file is
     * loaded.
     */
    protected static final String SCRIPT_NAME = "ZDBUSU-ALTSENHALOGIN";

    public static SkwScript get() {
        return new UsuarioColumnAltSenhaLoginScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(UsuarioColumnAltSenhaLoginScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        // Yields "mssql/column/ZDBUSU-ALTSENHALOGIN.sql" when the separator is "/".
        return loadSQLFromResource(UsuarioColumnAltSenhaLoginScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
