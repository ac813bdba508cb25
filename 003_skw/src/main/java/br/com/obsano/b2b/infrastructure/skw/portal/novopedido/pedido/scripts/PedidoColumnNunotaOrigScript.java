/*
 * Registers a column script for PedidoSkwEntity's table, enabled for Oracle and SQL Server.
 * oracle() and msSql() read their SQL from resources found by dialect folder, the "column" folder
 * and SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBPED-NUNOTAORIG", table = PedidoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class PedidoColumnNunotaOrigScript extends SkwScript {

    /**
     * Same string as the annotation's name; names the SQL file.
     */
    protected static final String SCRIPT_NAME = "ZDBPED-NUNOTAORIG";

    public static SkwScript get() {
        return new PedidoColumnNunotaOrigScript();
    }

    @Override
    public String oracle() {
        // With "/" as the separator this reads oracle/column/ZDBPED-NUNOTAORIG.sql.
        return loadSQLFromResource(PedidoColumnNunotaOrigScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(PedidoColumnNunotaOrigScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
