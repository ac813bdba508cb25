/*
 * Registers a column script for PedidoSkwEntity's table, flagged for Oracle and SQL Server.
 * oracle() and msSql() return SQL loaded from a resource under a dialect folder and a "column"
 * folder, named after SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBPED-CODENDERECOENTREGA", table = PedidoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class PedidoColumnCodEnderecoEntregaScript extends SkwScript {

    /**
     * Repeats the annotation's name and doubles as the SQL file's base name.
     */
    protected static final String SCRIPT_NAME = "ZDBPED-CODENDERECOENTREGA";

    public static SkwScript get() {
        return new PedidoColumnCodEnderecoEntregaScript();
    }

    @Override
    public String oracle() {
        // With "/" as the separator this reads oracle/column/ZDBPED-CODENDERECOENTREGA.sql.
        return loadSQLFromResource(PedidoColumnCodEnderecoEntregaScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(PedidoColumnCodEnderecoEntregaScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
