/*
 * Supplies the SQL that creates table ZDBGUN, loading it from a resource file for each database,
 * Oracle and SQL Server. The Script annotation ties it to GrupoUsuarioNovoPedidoSkwEntity as a
 * TABLE script with execution SE_NAO_EXISTIR.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.novopedido.GrupoUsuarioNovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = GrupoUsuarioNovoPedidoCreateTableScript.SCRIPT_NAME,
        table = GrupoUsuarioNovoPedidoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class GrupoUsuarioNovoPedidoCreateTableScript extends SkwScript {

    /**
     * Serves as both the script name and the SQL file name, so ZDBGUN.sql must exist under each
     * dialect folder.
     */
    protected static final String SCRIPT_NAME = "ZDBGUN";


    /**
     * Returns a new instance on every call.
     */
    public static SkwScript get() {
        return new GrupoUsuarioNovoPedidoCreateTableScript();
    }


    @Override
    public String oracle() {

        // Joins oracle, table and ZDBGUN.sql with the platform's File.separator.
        final String resourcePath = "oracle" + File.separator + "table" + File.separator
                + SCRIPT_NAME + ".sql";
        // Resolved relative to this class's resources.
        return loadSQLFromResource(GrupoUsuarioNovoPedidoCreateTableScript.class, resourcePath);
    }


    @Override
    public String msSql() {
        // Same layout as oracle(), under the mssql folder.
        final String resourcePath = "mssql" + File.separator + "table" + File.separator
                + SCRIPT_NAME + ".sql";
        return loadSQLFromResource(GrupoUsuarioNovoPedidoCreateTableScript.class, resourcePath);
    }
}
