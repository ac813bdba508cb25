/*
 * Provides a column script for PedidoSkwEntity's table, marked for both Oracle and SQL Server. The
 * text returned by oracle() and msSql() comes from bundled SQL files found under a dialect folder
 * and a "column" folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBPED-CODTIPOPAGAMENTO", table = PedidoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class PedidoColumnCodTipoPagamentoScript extends SkwScript {

    /**
     * Equal to the annotation's name; forms the file name of both dialect scripts.
     */
    protected static final String SCRIPT_NAME = "ZDBPED-CODTIPOPAGAMENTO";

    /**
     * Factory that returns a new instance on every call.
     */
    public static SkwScript get() {
        return new PedidoColumnCodTipoPagamentoScript();
    }

    @Override
    public String oracle() {
        // With "/" as the separator this reads oracle/column/ZDBPED-CODTIPOPAGAMENTO.sql.
        return loadSQLFromResource(PedidoColumnCodTipoPagamentoScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(PedidoColumnCodTipoPagamentoScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
