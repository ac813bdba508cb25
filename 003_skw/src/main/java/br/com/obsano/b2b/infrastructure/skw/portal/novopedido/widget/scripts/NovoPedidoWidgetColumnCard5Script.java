/*
 * Supplies the SQL for column script ZDBWDG-CD_CARD5 on the widget entity's table, in Oracle and
 * SQL Server variants read from resource files.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.NovoPedidoWidgetSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * Declared as a COLUMN script with execution type SE_NAO_EXISTIR.
 */
@Script(
    name = "ZDBWDG-CD_CARD5",
    table = NovoPedidoWidgetSkwEntity.class,
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true
)
public class NovoPedidoWidgetColumnCard5Script extends SkwScript {
    protected final static String SCRIPT_NAME = "ZDBWDG-CD_CARD5";

    public static SkwScript get() {
        return new NovoPedidoWidgetColumnCard5Script();
    }

    @Override
    public String msSql() {
        // The path joins mssql, column and the script name plus .sql with File.separator; with a
        // slash it is mssql/column/ZDBWDG-CD_CARD5.sql.
        return loadSQLFromResource(NovoPedidoWidgetColumnCard5Script.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String oracle() {
        // Same layout under the oracle folder.
        return loadSQLFromResource(NovoPedidoWidgetColumnCard5Script.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
