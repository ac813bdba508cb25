/*
 * Registers the creation script for the table mapped by GrupoUsuarioSkwEntity under the name
 * ZDBGUS, for both Oracle and SQL Server. Its execution type is SE_NAO_EXISTIR, and each dialect
 * method loads its own SQL resource file.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBGUS", table = GrupoUsuarioSkwEntity.class, type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class GrupoUsuarioCreateTableScript extends SkwScript {

    public static SkwScript get() {
        return new GrupoUsuarioCreateTableScript();
    }

    @Override
    public String oracle() {
        // Builds the resource path with File.separator, giving "oracle/table/ZDBGUS.sql" on
        // Unix-like systems.
        return loadSQLFromResource(GrupoUsuarioCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + "ZDBGUS.sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(GrupoUsuarioCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + "ZDBGUS.sql");
    }

}
