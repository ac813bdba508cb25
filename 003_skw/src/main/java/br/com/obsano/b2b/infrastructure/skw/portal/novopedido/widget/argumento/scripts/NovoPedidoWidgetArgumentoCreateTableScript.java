/*
 * Supplies the table-creation SQL for ZDBWDA, the widget argument entity's table. It has an Oracle
 * variant and an SQL Server variant, each read from a resource file.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.argumento.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.argumento.NovoPedidoWidgetArgumentoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * Declared as a TABLE script with execution type SE_NAO_EXISTIR for both databases.
 */
@Script(
    name = "ZDBWDA",
    table = NovoPedidoWidgetArgumentoSkwEntity.class,
    type = Script.ScriptType.TABLE,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class NovoPedidoWidgetArgumentoCreateTableScript extends SkwScript {

    protected final static String SCRIPT_NAME = "ZDBWDA";

    public static SkwScript get() {
        return new NovoPedidoWidgetArgumentoCreateTableScript();
    }

    @Override
    public String oracle() {
        // The path joins oracle, table and ZDBWDA.sql with File.separator; with a slash separator
        // it is oracle/table/ZDBWDA.sql.
        return loadSQLFromResource(NovoPedidoWidgetArgumentoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(NovoPedidoWidgetArgumentoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
