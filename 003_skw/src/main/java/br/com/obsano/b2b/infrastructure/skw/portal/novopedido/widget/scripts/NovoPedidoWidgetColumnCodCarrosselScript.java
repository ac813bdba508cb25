/*
 * Supplies the SQL for column script ZDBWDG-CA_CODCAR on the widget entity's table, in Oracle and
 * SQL Server variants read from resource files.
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
@Script(name = "ZDBWDG-CA_CODCAR",
    table = NovoPedidoWidgetSkwEntity.class,
    type = Script.ScriptType.COLUMN,
    execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
    isOracle = true,
    isMsSQL = true)
public class NovoPedidoWidgetColumnCodCarrosselScript extends SkwScript {

    public static SkwScript get() {
        return new NovoPedidoWidgetColumnCodCarrosselScript();
    }

    @Override
    public String oracle() {
        // With a slash separator this loads oracle/column/ZDBWDG-CA_CODCAR.sql.
        return loadSQLFromResource(NovoPedidoWidgetColumnCodCarrosselScript.class, "oracle" + File.separator + "column" + File.separator + "ZDBWDG-CA_CODCAR.sql");
    }

    @Override
    public String msSql() {
        // Same file name, under the mssql folder.
        return loadSQLFromResource(NovoPedidoWidgetColumnCodCarrosselScript.class, "mssql" + File.separator + "column" + File.separator + "ZDBWDG-CA_CODCAR.sql");
    }
}
