/*
 * Supplies only the SQL Server text for one column script on the PortalUsuarioSkwEntity table.
 * This matches isOracle = false, and no oracle() is declared here.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBUSU-CODVEND",
        table = PortalUsuarioSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = false, isMsSQL = true)
public class UsuarioColumnVendedorScript extends SkwScript {
    public static SkwScript get() {
        return new UsuarioColumnVendedorScript();
    }

    public String msSql() {
        // The file name repeats the annotation literal inline; with "/" as separator this reads
        // mssql/column/ZDBUSU-CODVEND.sql.
        return loadSQLFromResource(UsuarioColumnVendedorScript.class, "mssql" + File.separator + "column" + File.separator + "ZDBUSU-CODVEND.sql");
    }
}
