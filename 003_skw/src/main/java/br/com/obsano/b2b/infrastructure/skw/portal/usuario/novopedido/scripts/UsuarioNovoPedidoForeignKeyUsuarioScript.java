/*
 * Supplies the SQL that adds a foreign key to the table of UsuarioNovoPedidoSkwEntity, loaded per
 * database from a classpath resource. It follows the same pattern as the create-table script, but
 * with type FOREIGN_KEY and a foreignkey folder, so the constraint's resource is kept apart from
 * the table's.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.novopedido.UsuarioNovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = UsuarioNovoPedidoForeignKeyUsuarioScript.SCRIPT_NAME,
        table = UsuarioNovoPedidoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioNovoPedidoForeignKeyUsuarioScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBUNP_ZDBUSU";

    public static SkwScript get() {
        return new UsuarioNovoPedidoForeignKeyUsuarioScript();
    }

    @Override
    public String oracle() {
        // With a '/' separator this yields oracle/foreignkey/FK_ZDBUNP_ZDBUSU.sql, so the resource
        // file name must match SCRIPT_NAME exactly.
        String resourcePath = "oracle" + File.separator + "foreignkey"
                + File.separator + SCRIPT_NAME + ".sql";
        return loadSQLFromResource(UsuarioNovoPedidoForeignKeyUsuarioScript.class, resourcePath);
    }

    @Override
    public String msSql() {
        String resourcePath = "mssql" + File.separator + "foreignkey"
                + File.separator + SCRIPT_NAME + ".sql";
        return loadSQLFromResource(UsuarioNovoPedidoForeignKeyUsuarioScript.class, resourcePath);
    }

}
