/*
 * Supplies the SQL that creates the table of UsuarioNovoPedidoSkwEntity, read from a classpath
 * resource chosen per database. The Script annotation registers it as a TABLE script with
 * execution SE_NAO_EXISTIR for both Oracle and SQL Server, and the static get gives the framework
 * a fresh instance.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.novopedido.UsuarioNovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = UsuarioNovoPedidoCreateTableScript.SCRIPT_NAME,
        table = UsuarioNovoPedidoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioNovoPedidoCreateTableScript extends SkwScript {

    /**
     * Serves both as the annotation's script name and as the base name of the SQL file.
     */
    protected static final String SCRIPT_NAME = "ZDBUNP";

    public static SkwScript get() {
        return new UsuarioNovoPedidoCreateTableScript();
    }

    @Override
    public String oracle() {
        // With a '/' separator this yields oracle/table/ZDBUNP.sql; msSql differs only in the
        // leading mssql folder.
        String resourcePath = "oracle" + File.separator + "table"
                + File.separator + SCRIPT_NAME + ".sql";
        return loadSQLFromResource(UsuarioNovoPedidoCreateTableScript.class, resourcePath);
    }

    @Override
    public String msSql() {
        String resourcePath = "mssql" + File.separator + "table"
                + File.separator + SCRIPT_NAME + ".sql";
        return loadSQLFromResource(UsuarioNovoPedidoCreateTableScript.class, resourcePath);
    }

}
