/*
 * Supplies the DDL for the table behind PedidoItemSkwEntity, flagged for both Oracle and SQL
 * Server; each dialect method loads SQL text from a resource whose path is built from the dialect
 * folder, a "table" folder and the script name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item.PedidoItemSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBITE", table = PedidoItemSkwEntity.class, type = Script.ScriptType.TABLE, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class PedidoItemCreateTableScript extends SkwScript {

    /**
     * Matches the annotation's name and is also the base name of the SQL file.
     */
    protected static final String SCRIPT_NAME = "ZDBITE";

    public static SkwScript get() {
        return new PedidoItemCreateTableScript();
    }

    @Override
    public String oracle() {
        // With "/" as the separator this reads oracle/table/ZDBITE.sql.
        return loadSQLFromResource(PedidoItemCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(PedidoItemCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

}
