/*
 * Supplies the SQL for column script ZDBWDG-REGRA on the widget entity's table, in Oracle and SQL
 * Server variants read from resource files.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.NovoPedidoWidgetSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * A COLUMN script with execution type SE_NAO_EXISTIR. The file names below repeat this name as
 * literals.
 */
@Script(name = "ZDBWDG-REGRA",
    table = NovoPedidoWidgetSkwEntity.class,
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true)
public class NovoPedidoWidgetColumnRegraScript extends SkwScript {

    public static SkwScript get() {
        return new NovoPedidoWidgetColumnRegraScript();
    }

    @Override
    public String oracle() {
        // With a slash separator this loads oracle/column/ZDBWDG-REGRA.sql.
        return loadSQLFromResource(NovoPedidoWidgetColumnRegraScript.class, "oracle" + File.separator + "column" + File.separator + "ZDBWDG-REGRA.sql");
    }

    @Override
    public String msSql() {
        // Same file name, under the mssql folder.
        return loadSQLFromResource(NovoPedidoWidgetColumnRegraScript.class, "mssql" + File.separator + "column" + File.separator + "ZDBWDG-REGRA.sql");
    }
}
