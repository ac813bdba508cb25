/*
 * Supplies the SQL for the foreign key named FK_ZDBGUN_ZDBGUS on table ZDBGUN, loading a separate
 * resource file for Oracle and for SQL Server. It follows the same pattern as the create-table
 * script but reads from a foreignkey folder, and the Script annotation marks it FOREIGN_KEY with
 * execution SE_NAO_EXISTIR.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.novopedido.GrupoUsuarioNovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = GrupoUsuarioNovoPedidoForeignKeyUsuarioScript.SCRIPT_NAME,
        table = GrupoUsuarioNovoPedidoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class GrupoUsuarioNovoPedidoForeignKeyUsuarioScript extends SkwScript {

    /**
     * Doubles as the resource file name, so FK_ZDBGUN_ZDBGUS.sql must exist under each dialect's
     * foreignkey folder.
     */
    protected static final String SCRIPT_NAME = "FK_ZDBGUN_ZDBGUS";


    /**
     * Returns a new instance on every call.
     */
    public static SkwScript get() {
        return new GrupoUsuarioNovoPedidoForeignKeyUsuarioScript();
    }


    @Override
    public String oracle() {
        // Joins oracle, foreignkey and the script file name with File.separator.
        final String resourcePath = "oracle" + File.separator + "foreignkey" + File.separator
                + SCRIPT_NAME + ".sql";
        return loadSQLFromResource(GrupoUsuarioNovoPedidoForeignKeyUsuarioScript.class,
                resourcePath);
    }


    @Override
    public String msSql() {
        // Same layout as oracle(), under the mssql folder.
        final String resourcePath = "mssql" + File.separator + "foreignkey" + File.separator
                + SCRIPT_NAME + ".sql";
        return loadSQLFromResource(GrupoUsuarioNovoPedidoForeignKeyUsuarioScript.class,
                resourcePath);
    }
}
