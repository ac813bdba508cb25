/*
 * Provides the table-creation script for PedidoSkwEntity, marked as a table script for Oracle and
 * SQL Server. oracle() and msSql() return SQL loaded from a resource under the dialect folder and
 * a "table" folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBPED", table = PedidoSkwEntity.class, type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class PedidoCreateTableScript extends SkwScript {

    /**
     * Equal to the annotation's name; also the SQL file's base name.
     */
    protected static final String SCRIPT_NAME = "ZDBPED";

    public static SkwScript get() {
        return new PedidoCreateTableScript();
    }

    @Override
    public String oracle() {
        // With "/" as the separator this reads oracle/table/ZDBPED.sql.
        return loadSQLFromResource(PedidoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(PedidoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

}
