/*
 * Supplies a column script for PedidoSkwEntity's table on both Oracle and SQL Server. The SQL for
 * each dialect is read from a resource under that dialect's folder and a "column" folder, named by
 * SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBPED-VALORTOTAL", table = PedidoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class PedidoColumnValorTotalScript extends SkwScript {

    /**
     * Same value as the annotation's name, used for the SQL file name.
     */
    protected static final String SCRIPT_NAME = "ZDBPED-VALORTOTAL";

    public static SkwScript get() {
        return new PedidoColumnValorTotalScript();
    }

    @Override
    public String oracle() {
        // With "/" as the separator this reads oracle/column/ZDBPED-VALORTOTAL.sql.
        return loadSQLFromResource(PedidoColumnValorTotalScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(PedidoColumnValorTotalScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
