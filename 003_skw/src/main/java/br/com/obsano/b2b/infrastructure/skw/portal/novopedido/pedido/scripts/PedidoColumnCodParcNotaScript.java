/*
 * Declares a column script on PedidoSkwEntity's table for Oracle and SQL Server. Each dialect
 * method returns SQL text read from a resource path made of the dialect folder, "column" and
 * SCRIPT_NAME plus ".sql".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "ZDBPED-CODPARCNOTA", table = PedidoSkwEntity.class, type = Script.ScriptType.COLUMN, execution = Script.ScriptExecutionType.SE_NAO_EXISTIR, isOracle = true, isMsSQL = true)
public class PedidoColumnCodParcNotaScript extends SkwScript {

    /**
     * Same value as the annotation's name, reused to build the resource path.
     */
    protected static final String SCRIPT_NAME = "ZDBPED-CODPARCNOTA";

    public static SkwScript get() {
        return new PedidoColumnCodParcNotaScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(PedidoColumnCodParcNotaScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        // The SQL Server variant differs only in the "mssql" folder, e.g.
        // mssql/column/ZDBPED-CODPARCNOTA.sql.
        return loadSQLFromResource(PedidoColumnCodParcNotaScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
