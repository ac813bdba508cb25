/*
 * Supplies the SQL for column script ZDBWDG-PE_CODCTB_ID on the widget entity's table, in Oracle
 * and SQL Server variants read from resource files.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.NovoPedidoWidgetSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * A COLUMN script with execution type SE_NAO_EXISTIR. The file names below repeat this name as
 * literals instead of using a constant.
 */
@Script(name = "ZDBWDG-PE_CODCTB_ID",
    table = NovoPedidoWidgetSkwEntity.class,
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true)
public class NovoPedidoWidgetColumnCodigoCampoTabelaPedidosIdScript extends SkwScript {

    public static SkwScript get() {
        return new NovoPedidoWidgetColumnCodigoCampoTabelaPedidosIdScript();
    }

    @Override
    public String oracle() {
        // With a slash separator this loads oracle/column/ZDBWDG-PE_CODCTB_ID.sql.
        return loadSQLFromResource(NovoPedidoWidgetColumnCodigoCampoTabelaPedidosIdScript.class, "oracle" + File.separator + "column" + File.separator + "ZDBWDG-PE_CODCTB_ID.sql");
    }

    @Override
    public String msSql() {
        // Same file name, under the mssql folder.
        return loadSQLFromResource(NovoPedidoWidgetColumnCodigoCampoTabelaPedidosIdScript.class, "mssql" + File.separator + "column" + File.separator + "ZDBWDG-PE_CODCTB_ID.sql");
    }
}
