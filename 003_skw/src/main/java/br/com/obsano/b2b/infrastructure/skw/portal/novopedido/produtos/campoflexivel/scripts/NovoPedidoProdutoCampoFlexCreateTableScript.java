/*
 * Registers the table script for the flexible-field product table with execution mode
 * SE_NAO_EXISTIR, enabled for both Oracle and SQL Server. The SQL for each dialect is loaded from
 * a class-relative resource named after SCRIPT_NAME.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campoflexivel.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campoflexivel.NovoPedidoProdutoCampoFlexSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBCFX",
        table = NovoPedidoProdutoCampoFlexSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class NovoPedidoProdutoCampoFlexCreateTableScript extends SkwScript {

    /**
     * Holds the same value as the annotation's name. It is used to build both resource paths, so
     * the two stay in step only while they match.
     */
    protected static final String SCRIPT_NAME = "ZDBCFX";

    public static SkwScript get() {
        return new NovoPedidoProdutoCampoFlexCreateTableScript();
    }

    @Override
    public String oracle() {
        // With a "/" separator the path is oracle/table/ZDBCFX.sql, and msSql reads
        // mssql/table/ZDBCFX.sql.
        return loadSQLFromResource(NovoPedidoProdutoCampoFlexCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(NovoPedidoProdutoCampoFlexCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

}
