/*
 * Declares a column script for PedidoSkwEntity's table covering Oracle and SQL Server. Each
 * dialect method returns SQL loaded from a resource whose path joins the dialect folder, "column"
 * and SCRIPT_NAME with ".sql".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBPED-TIPOPAGAMENTO", table = PedidoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class PedidoColumnTipoPagamentoScript extends SkwScript {

    /**
     * Matches the annotation's name and builds the resource file name.
     */
    protected static final String SCRIPT_NAME = "ZDBPED-TIPOPAGAMENTO";

    public static SkwScript get() {
        return new PedidoColumnTipoPagamentoScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(PedidoColumnTipoPagamentoScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        // Only the folder differs from oracle(): mssql/column/ZDBPED-TIPOPAGAMENTO.sql when the
        // separator is "/".
        return loadSQLFromResource(PedidoColumnTipoPagamentoScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
