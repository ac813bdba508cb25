/*
 * Supplies the SQL for the table behind PortalUsuarioSkwEntity, typed TABLE in its @Script
 * annotation. There is one resource file per dialect, under a table folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBUSU",
        table = PortalUsuarioSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true, isMsSQL = true)
public class UsuarioCreateTableScript extends SkwScript {

    public static SkwScript get() {
        return new UsuarioCreateTableScript();
    }

    public String oracle(){
        // Where File.separator is "/", this resolves to oracle/table/ZDBUSU.sql. The file name
        // must match the annotation's name literal.
        return loadSQLFromResource(UsuarioCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + "ZDBUSU.sql");
    }

    public String msSql() {
        // Same path as oracle() but under mssql.
        return loadSQLFromResource(UsuarioCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + "ZDBUSU.sql");
    }
}
