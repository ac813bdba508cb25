/*
 * Defines a column script for PedidoSkwEntity's table on Oracle and SQL Server. The SQL each
 * dialect runs is loaded from a resource named after SCRIPT_NAME, kept under its dialect folder
 * and a "column" folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBPED-ENDERECOENTREGA", table = PedidoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class PedidoColumnEnderecoEntregaScript extends SkwScript {

    /**
     * Shares its value with the annotation's name and sets the SQL file name.
     */
    protected static final String SCRIPT_NAME = "ZDBPED-ENDERECOENTREGA";

    public static SkwScript get() {
        return new PedidoColumnEnderecoEntregaScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(PedidoColumnEnderecoEntregaScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        // Same lookup as oracle() with the folder switched to "mssql", e.g.
        // mssql/column/ZDBPED-ENDERECOENTREGA.sql.
        return loadSQLFromResource(PedidoColumnEnderecoEntregaScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
