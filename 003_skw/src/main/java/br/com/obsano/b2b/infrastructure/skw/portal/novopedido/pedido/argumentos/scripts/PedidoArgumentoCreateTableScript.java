/*
 * Declares the creation script for table ZDBPAG, marked SE_NAO_EXISTIR for execution, with
 * variants for Oracle and SQL Server. Each variant loads its SQL from a resource named after the
 * table, placed under a folder for its database.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.argumentos.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.argumentos.PedidoArgumentoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBPAG",
        table = PedidoArgumentoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class PedidoArgumentoCreateTableScript extends SkwScript {

    protected static final String SCRIPT_NAME = "ZDBPAG";

    public static SkwScript get() {
        return new PedidoArgumentoCreateTableScript();
    }

    public String oracle() {
        // The path is joined with File.separator, so on Unix-like systems it reads
        // oracle/table/ZDBPAG.sql, resolved relative to this class.
        return loadSQLFromResource(PedidoArgumentoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    public String msSql() {
        return loadSQLFromResource(PedidoArgumentoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
